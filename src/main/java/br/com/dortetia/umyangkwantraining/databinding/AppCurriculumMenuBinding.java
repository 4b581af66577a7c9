/*
 * Holds the views of the app_curriculum_menu toolbar: a title, a ToggleImageView menu, a geup
 * ImageView with its RelativeLayout container, a DiagonalView, a plain View and a Space. inflate
 * produces the tree and passes it to bind, which casts the root, looks up seven children in a
 * fixed order and throws on the first one absent. Its child ids are the same main_toolbar_* ids
 * used by the main toolbar binding, except that this one has main_toolbar_uyk_space where that one
 * has the two notification views.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;
import br.com.dortetia.umyangkwantraining.views.ToggleImageView;

import com.intrusoft.squint.DiagonalView;

public final class AppCurriculumMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. The layout root itself fills this field, so bind sets it with a
   * cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout mainToolbarContainer;

  @NonNull
  public final ImageView mainToolbarGeup;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mainToolbarGeupButton;

  @NonNull
  public final RelativeLayout mainToolbarGeupContainer;

  @NonNull
  public final DiagonalView mainToolbarGeupDiagonal;

  @NonNull
  public final ToggleImageView mainToolbarMenu;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final Space mainToolbarUykSpace;

  private AppCurriculumMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainToolbarContainer, @NonNull ImageView mainToolbarGeup,
      @NonNull View mainToolbarGeupButton, @NonNull RelativeLayout mainToolbarGeupContainer,
      @NonNull DiagonalView mainToolbarGeupDiagonal, @NonNull ToggleImageView mainToolbarMenu,
      @NonNull TextView mainToolbarTitle, @NonNull Space mainToolbarUykSpace) {
    this.rootView = rootView;
    this.mainToolbarContainer = mainToolbarContainer;
    this.mainToolbarGeup = mainToolbarGeup;
    this.mainToolbarGeupButton = mainToolbarGeupButton;
    this.mainToolbarGeupContainer = mainToolbarGeupContainer;
    this.mainToolbarGeupDiagonal = mainToolbarGeupDiagonal;
    this.mainToolbarMenu = mainToolbarMenu;
    this.mainToolbarTitle = mainToolbarTitle;
    this.mainToolbarUykSpace = mainToolbarUykSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCurriculumMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCurriculumMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_curriculum_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCurriculumMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This step runs before id is first assigned. It cannot fail as a lookup, only with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainToolbarContainer = (ConstraintLayout) rootView;

      // The order of these lookups decides which id is reported. If both main_toolbar_geup and
      // main_toolbar_title are missing, only main_toolbar_geup is named, because it is checked
      // first.
      id = R.id.main_toolbar_geup;
      ImageView mainToolbarGeup = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarGeup == null) {
        break missingId;
      }

      id = R.id.main_toolbar_geup_button;
      View mainToolbarGeupButton = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarGeupButton == null) {
        break missingId;
      }

      id = R.id.main_toolbar_geup_container;
      RelativeLayout mainToolbarGeupContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarGeupContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar_geup_diagonal;
      DiagonalView mainToolbarGeupDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarGeupDiagonal == null) {
        break missingId;
      }

      id = R.id.main_toolbar_menu;
      ToggleImageView mainToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarMenu == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      // This is the last check. A tree that has every other child but lacks this Space passes the
      // six earlier checks and throws naming main_toolbar_uyk_space.
      id = R.id.main_toolbar_uyk_space;
      Space mainToolbarUykSpace = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarUykSpace == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and mainToolbarContainer
      // end up as the same ConstraintLayout. Arguments must follow the constructor order. The View
      // and Space parameters differ in type, so a swap between them would not compile.
      return new AppCurriculumMenuBinding((ConstraintLayout) rootView, mainToolbarContainer,
          mainToolbarGeup, mainToolbarGeupButton, mainToolbarGeupContainer, mainToolbarGeupDiagonal,
          mainToolbarMenu, mainToolbarTitle, mainToolbarUykSpace);
    }
    // This line is reached only through break, with id holding the first missing child's id. The
    // resource name is given as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
