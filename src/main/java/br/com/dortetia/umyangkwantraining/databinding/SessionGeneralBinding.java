/*
 * Gives typed access to the views of the session_general layout, using the root LinearLayout
 * itself as the container field. Either inflate overload creates the layout and forwards its root
 * to bind. bind locates the recycler and the title by ID and builds the binding only when both
 * exist, so every public field is non-null.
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

public final class SessionGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainGeneralContainer;

  @NonNull
  public final RecyclerView mainGeneralMenuRecycler;

  @NonNull
  public final TextView mainGeneralTitle;

  /**
   * rootView and mainGeneralContainer always refer to one object, because bind passes the root for
   * both.
   */
  private SessionGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainGeneralContainer, @NonNull RecyclerView mainGeneralMenuRecycler,
      @NonNull TextView mainGeneralTitle) {
    this.rootView = rootView;
    this.mainGeneralContainer = mainGeneralContainer;
    this.mainGeneralMenuRecycler = mainGeneralMenuRecycler;
    this.mainGeneralTitle = mainGeneralTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with true it returns the parent, which bind would
    // then search and cast. A true attachToParent needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.session_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // No lookup is needed here since the container is the root. A root of any other type than
      // LinearLayout throws ClassCastException before any child is checked.
      LinearLayout mainGeneralContainer = (LinearLayout) rootView;

      id = R.id.main_general_menu_recycler;
      RecyclerView mainGeneralMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainGeneralMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_general_title;
      TextView mainGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGeneralTitle == null) {
        break missingId;
      }

      return new SessionGeneralBinding((LinearLayout) rootView, mainGeneralContainer,
          mainGeneralMenuRecycler, mainGeneralTitle);
    }
    // When both children are missing, the message names main_general_menu_recycler, because the
    // recycler is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
