/*
 * Turns the menu_left_drawer layout into one object with typed fields for its views. inflate
 * builds the view tree and passes its root to bind. bind looks up six child views by id and stores
 * them, together with the root, in final fields. Callers then use those fields, and getRoot
 * returns the top view to attach. bind needs the root to be a RelativeLayout and every listed id
 * to be present; otherwise it throws, and no binding is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class MenuLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView menuLeftDrawer;

  /**
   * This is the same object as rootView, because bind passes the cast root for both. This field
   * and getRoot therefore always refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout menuLeftDrawerContainer;

  @NonNull
  public final TextView menuLeftDrawerDescription;

  @NonNull
  public final ImageView menuLeftDrawerIcon;

  @NonNull
  public final Space menuLeftDrawerIconAnchor;

  @NonNull
  public final TextView menuLeftDrawerTitle;

  @NonNull
  public final TextView menuTictactoeButton;

  private MenuLeftDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView menuLeftDrawer, @NonNull RelativeLayout menuLeftDrawerContainer,
      @NonNull TextView menuLeftDrawerDescription, @NonNull ImageView menuLeftDrawerIcon,
      @NonNull Space menuLeftDrawerIconAnchor, @NonNull TextView menuLeftDrawerTitle,
      @NonNull TextView menuTictactoeButton) {
    this.rootView = rootView;
    this.menuLeftDrawer = menuLeftDrawer;
    this.menuLeftDrawerContainer = menuLeftDrawerContainer;
    this.menuLeftDrawerDescription = menuLeftDrawerDescription;
    this.menuLeftDrawerIcon = menuLeftDrawerIcon;
    this.menuLeftDrawerIconAnchor = menuLeftDrawerIconAnchor;
    this.menuLeftDrawerTitle = menuLeftDrawerTitle;
    this.menuTictactoeButton = menuTictactoeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent instead, and
    // bind could not use that. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.menu_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so only the first missing view is reported. For example, if the title and the
    // tictactoe button are both absent, the message names menu_left_drawer_title, because it is
    // checked first.
    missingId: {
      id = R.id.menu_left_drawer;
      RecyclerView menuLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftDrawer == null) {
        break missingId;
      }

      // The root is the container, so no lookup is needed. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error, but only after
      // menu_left_drawer has been found.
      RelativeLayout menuLeftDrawerContainer = (RelativeLayout) rootView;

      id = R.id.menu_left_drawer_description;
      TextView menuLeftDrawerDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftDrawerDescription == null) {
        break missingId;
      }

      id = R.id.menu_left_drawer_icon;
      ImageView menuLeftDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftDrawerIcon == null) {
        break missingId;
      }

      id = R.id.menu_left_drawer_icon_anchor;
      Space menuLeftDrawerIconAnchor = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftDrawerIconAnchor == null) {
        break missingId;
      }

      id = R.id.menu_left_drawer_title;
      TextView menuLeftDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftDrawerTitle == null) {
        break missingId;
      }

      id = R.id.menu_tictactoe_button;
      TextView menuTictactoeButton = ViewBindings.findChildViewById(rootView, id);
      if (menuTictactoeButton == null) {
        break missingId;
      }

      return new MenuLeftDrawerBinding((RelativeLayout) rootView, menuLeftDrawer,
          menuLeftDrawerContainer, menuLeftDrawerDescription, menuLeftDrawerIcon,
          menuLeftDrawerIconAnchor, menuLeftDrawerTitle, menuTictactoeButton);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
