/*
 * Holds the views of the app_main_toolbar layout: a title, a ToggleImageView menu, a geup
 * ImageView with its container and DiagonalView, a plain View, and a notification ImageView with a
 * badge View. inflate builds the tree and passes it to bind, which casts the root to
 * ConstraintLayout and looks up eight children in a fixed order. bind throws on the first child
 * missing, so a returned object has every field set. This binding shares its main_toolbar_* ids
 * with the curriculum menu binding and adds main_toolbar_notification and
 * main_toolbar_notification_badge.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;
import br.com.dortetia.umyangkwantraining.views.ToggleImageView;

import com.intrusoft.squint.DiagonalView;

public final class AppMainToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, filled by a cast in bind, so it is identical to the object returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout mainToolbarContainer;

  @NonNull
  public final ImageView mainToolbarGeup;

  /**
   * Typed as a plain View, so callers get only View methods here without casting.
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
  public final ImageView mainToolbarNotification;

  /**
   * Also a plain View. Its type is the same as mainToolbarGeupButton's, so the two differ only by
   * the id they were found under.
   */
  @NonNull
  public final View mainToolbarNotificationBadge;

  @NonNull
  public final TextView mainToolbarTitle;

  private AppMainToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainToolbarContainer, @NonNull ImageView mainToolbarGeup,
      @NonNull View mainToolbarGeupButton, @NonNull RelativeLayout mainToolbarGeupContainer,
      @NonNull DiagonalView mainToolbarGeupDiagonal, @NonNull ToggleImageView mainToolbarMenu,
      @NonNull ImageView mainToolbarNotification, @NonNull View mainToolbarNotificationBadge,
      @NonNull TextView mainToolbarTitle) {
    this.rootView = rootView;
    this.mainToolbarContainer = mainToolbarContainer;
    this.mainToolbarGeup = mainToolbarGeup;
    this.mainToolbarGeupButton = mainToolbarGeupButton;
    this.mainToolbarGeupContainer = mainToolbarGeupContainer;
    this.mainToolbarGeupDiagonal = mainToolbarGeupDiagonal;
    this.mainToolbarMenu = mainToolbarMenu;
    this.mainToolbarNotification = mainToolbarNotification;
    this.mainToolbarNotificationBadge = mainToolbarNotificationBadge;
    this.mainToolbarTitle = mainToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false here. addView below
    // attaches the root and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This step runs before id is first set. It can only fail with ClassCastException, and that
      // failure bypasses the missing-view message.
      ConstraintLayout mainToolbarContainer = (ConstraintLayout) rootView;

      // id is reassigned before each lookup. At any break, it therefore names the view searched
      // last, and that view is the first missing one.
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

      // These two notification lookups exist only in this binding. A layout carrying the shared
      // toolbar ids but lacking them throws naming main_toolbar_notification first.
      id = R.id.main_toolbar_notification;
      ImageView mainToolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarNotification == null) {
        break missingId;
      }

      id = R.id.main_toolbar_notification_badge;
      View mainToolbarNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarNotificationBadge == null) {
        break missingId;
      }

      // This is the last check. A tree with all other children present but no title throws with a
      // message ending in id/main_toolbar_title.
      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Two ImageViews and two plain Views share
      // types, so swapping either pair still compiles but binds the wrong views.
      return new AppMainToolbarBinding((ConstraintLayout) rootView, mainToolbarContainer,
          mainToolbarGeup, mainToolbarGeupButton, mainToolbarGeupContainer, mainToolbarGeupDiagonal,
          mainToolbarMenu, mainToolbarNotification, mainToolbarNotificationBadge, mainToolbarTitle);
    }
    // The int id is converted to its package:type/name resource name so that the exception shows
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
