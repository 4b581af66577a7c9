/*
 * Gives typed access to the app_others_header layout: a ConstraintLayout root plus an avatar, its
 * name label, a KenBurnsView background and a menu icon. The inflate overloads create the layout
 * and hand its root to bind. bind resolves the children by id in a fixed order and stops at the
 * first one that is absent. The root is stored twice, as rootView and as headerContainer, so both
 * fields refer to the same view.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.abdularis.civ.AvatarImageView;

public final class AppOthersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView headerAvatar;

  @NonNull
  public final TextView headerAvatarName;

  @NonNull
  public final KenBurnsView headerBackground;

  /**
   * Not found by id: this is the root view cast to ConstraintLayout inside bind.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView headerMenu;

  private AppOthersHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView headerAvatar, @NonNull TextView headerAvatarName,
      @NonNull KenBurnsView headerBackground, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView headerMenu) {
    this.rootView = rootView;
    this.headerAvatar = headerAvatar;
    this.headerAvatarName = headerAvatarName;
    this.headerBackground = headerBackground;
    this.headerContainer = headerContainer;
    this.headerMenu = headerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOthersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the view is added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOthersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build LayoutParams for it
    // while returning the layout root, which bind needs. If attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.app_others_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOthersHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order avatar, avatar name, background, menu. When several are absent,
      // only the first in this order appears in the exception.
      id = R.id.header_avatar;
      AvatarImageView headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.header_avatar_name;
      TextView headerAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatarName == null) {
        break missingId;
      }

      id = R.id.header_background;
      KenBurnsView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first three children were found.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.header_menu;
      ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. Several share the ConstraintLayout type, so
      // a swapped argument would still compile.
      return new AppOthersHeaderBinding((ConstraintLayout) rootView, headerAvatar, headerAvatarName,
          headerBackground, headerContainer, headerMenu);
    }
    // getResourceName turns the failing id into a package:type/entry name. For example, an absent
    // menu icon gives a name ending in id/header_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
