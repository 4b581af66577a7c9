/*
 * Gives typed access to the views of the session_training layout, and treats its root LinearLayout
 * as the container field. Either inflate overload creates the layout and forwards the root to
 * bind. bind looks up the recycler and the title by ID and builds the binding only after finding
 * both, so every public field holds a view.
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

public final class SessionTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTrainingContainer;

  @NonNull
  public final RecyclerView mainTrainingMenuRecycler;

  @NonNull
  public final TextView mainTrainingTitle;

  /**
   * bind passes the root as both rootView and mainTrainingContainer, so these fields share one
   * object.
   */
  private SessionTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTrainingContainer, @NonNull RecyclerView mainTrainingMenuRecycler,
      @NonNull TextView mainTrainingTitle) {
    this.rootView = rootView;
    this.mainTrainingContainer = mainTrainingContainer;
    this.mainTrainingMenuRecycler = mainTrainingMenuRecycler;
    this.mainTrainingTitle = mainTrainingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because LayoutInflater would otherwise return the parent, giving bind
    // the wrong view to cast. addView then attaches the root, which throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.session_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Comes straight from the root without a lookup, so it can never be the missing ID. A root
      // that is not a LinearLayout fails with ClassCastException here.
      LinearLayout mainTrainingContainer = (LinearLayout) rootView;

      id = R.id.main_training_menu_recycler;
      RecyclerView mainTrainingMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainTrainingMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_training_title;
      TextView mainTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTrainingTitle == null) {
        break missingId;
      }

      return new SessionTrainingBinding((LinearLayout) rootView, mainTrainingContainer,
          mainTrainingMenuRecycler, mainTrainingTitle);
    }
    // With both children absent, main_training_menu_recycler is reported, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
