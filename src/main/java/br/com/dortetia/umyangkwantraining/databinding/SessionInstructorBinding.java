/*
 * Gives typed access to the views of the session_instructor layout; the root LinearLayout doubles
 * as the container field. The inflate overloads inflate the layout and pass the root to bind. bind
 * then looks up the recycler and the title by ID, and constructs the binding only after both are
 * found, which keeps every public field non-null.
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

public final class SessionInstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainInstructorContainer;

  @NonNull
  public final RecyclerView mainInstructorMenuRecycler;

  @NonNull
  public final TextView mainInstructorTitle;

  /**
   * Receives the root twice from bind, as rootView and as mainInstructorContainer, so both fields
   * name the same view.
   */
  private SessionInstructorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainInstructorContainer,
      @NonNull RecyclerView mainInstructorMenuRecycler, @NonNull TextView mainInstructorTitle) {
    this.rootView = rootView;
    this.mainInstructorContainer = mainInstructorContainer;
    this.mainInstructorMenuRecycler = mainInstructorMenuRecycler;
    this.mainInstructorTitle = mainInstructorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true, LayoutInflater returns the parent, and bind would
    // cast and search the wrong view. addView then does the attaching and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.session_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionInstructorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Taken directly from the root rather than looked up, so it can never be the ID reported as
      // missing. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainInstructorContainer = (LinearLayout) rootView;

      id = R.id.main_instructor_menu_recycler;
      RecyclerView mainInstructorMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainInstructorMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_instructor_title;
      TextView mainInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainInstructorTitle == null) {
        break missingId;
      }

      return new SessionInstructorBinding((LinearLayout) rootView, mainInstructorContainer,
          mainInstructorMenuRecycler, mainInstructorTitle);
    }
    // With both children absent, the reported ID is main_instructor_menu_recycler, since the
    // recycler is checked before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
