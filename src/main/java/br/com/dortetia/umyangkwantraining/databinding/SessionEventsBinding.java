/*
 * Gives typed access to the views of the session_events layout, whose root LinearLayout also
 * serves as the container field. The inflate overloads build the layout and pass its root to bind.
 * bind finds the list and the title under that root by ID, and only then calls the private
 * constructor, so every stored reference is non-null.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class SessionEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainEventsContainer;

  @NonNull
  public final RecyclerView mainEventsMenuRecycler;

  @NonNull
  public final TextView mainEventsTitle;

  /**
   * bind passes the same object as rootView and mainEventsContainer, so changes made through
   * either field affect one view.
   */
  private SessionEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainEventsContainer,
      @NonNull RecyclerView mainEventsMenuRecycler, @NonNull TextView mainEventsTitle) {
    this.rootView = rootView;
    this.mainEventsContainer = mainEventsContainer;
    this.mainEventsMenuRecycler = mainEventsMenuRecycler;
    this.mainEventsTitle = mainEventsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView because inflating with true would return the parent, not this
    // layout's root. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.session_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionEventsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainEventsContainer = (LinearLayout) rootView;

      id = R.id.main_events_menu_recycler;
      RecyclerView mainEventsMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainEventsMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_events_title;
      TextView mainEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainEventsTitle == null) {
        break missingId;
      }

      return new SessionEventsBinding((LinearLayout) rootView, mainEventsContainer,
          mainEventsMenuRecycler, mainEventsTitle);
    }
    // If both children are absent, the recycler is checked first, so the message names
    // main_events_menu_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
