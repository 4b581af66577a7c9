/*
 * Holds the views of the app_main_header layout: two AvatarImageViews, a geup ImageView, name and
 * graduation TextViews, two Spaces, a CircleImageView and a KenBurnsView background. inflate
 * builds the tree and hands the root to bind, which casts it to ConstraintLayout and then looks up
 * nine children in a fixed order, stopping with an exception at the first one missing. The
 * resulting object only keeps final references. mainHeader and getRoot refer to the same view, so
 * either one can be used for the header as a whole.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.abdularis.civ.AvatarImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppMainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child. bind fills it by casting rootView, so it shares identity
   * with the private rootView.
   */
  @NonNull
  public final ConstraintLayout mainHeader;

  @NonNull
  public final AvatarImageView mainHeaderAvatar;

  /**
   * Same type as mainHeaderAvatar, so the two fields differ only by which id they were found
   * under.
   */
  @NonNull
  public final AvatarImageView mainHeaderAvatarBlur;

  @NonNull
  public final ImageView mainHeaderAvatarGeup;

  @NonNull
  public final TextView mainHeaderAvatarGraduation;

  @NonNull
  public final TextView mainHeaderAvatarName;

  @NonNull
  public final Space mainHeaderAvatarSpace;

  /**
   * The name is kept as it stands in the layout id main_header_avatar_space_throphy. Renaming the
   * field without renaming the id would break the lookup pairing in bind.
   */
  @NonNull
  public final Space mainHeaderAvatarSpaceThrophy;

  @NonNull
  public final CircleImageView mainHeaderAvatarThrophy;

  @NonNull
  public final KenBurnsView mainHeaderBackground;

  private AppMainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainHeader, @NonNull AvatarImageView mainHeaderAvatar,
      @NonNull AvatarImageView mainHeaderAvatarBlur, @NonNull ImageView mainHeaderAvatarGeup,
      @NonNull TextView mainHeaderAvatarGraduation, @NonNull TextView mainHeaderAvatarName,
      @NonNull Space mainHeaderAvatarSpace, @NonNull Space mainHeaderAvatarSpaceThrophy,
      @NonNull CircleImageView mainHeaderAvatarThrophy, @NonNull KenBurnsView mainHeaderBackground) {
    this.rootView = rootView;
    this.mainHeader = mainHeader;
    this.mainHeaderAvatar = mainHeaderAvatar;
    this.mainHeaderAvatarBlur = mainHeaderAvatarBlur;
    this.mainHeaderAvatarGeup = mainHeaderAvatarGeup;
    this.mainHeaderAvatarGraduation = mainHeaderAvatarGraduation;
    this.mainHeaderAvatarName = mainHeaderAvatarName;
    this.mainHeaderAvatarSpace = mainHeaderAvatarSpace;
    this.mainHeaderAvatarSpaceThrophy = mainHeaderAvatarSpaceThrophy;
    this.mainHeaderAvatarThrophy = mainHeaderAvatarThrophy;
    this.mainHeaderBackground = mainHeaderBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This step comes before the first lookup. Its only failure is ClassCastException when the
      // root is not a ConstraintLayout, and that case produces no missing-view message.
      ConstraintLayout mainHeader = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, at any break, it names the view just
      // searched. The lookups run in a fixed order, and only the first one absent is reported.
      id = R.id.main_header_avatar;
      AvatarImageView mainHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.main_header_avatar_blur;
      AvatarImageView mainHeaderAvatarBlur = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarBlur == null) {
        break missingId;
      }

      id = R.id.main_header_avatar_geup;
      ImageView mainHeaderAvatarGeup = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarGeup == null) {
        break missingId;
      }

      id = R.id.main_header_avatar_graduation;
      TextView mainHeaderAvatarGraduation = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarGraduation == null) {
        break missingId;
      }

      id = R.id.main_header_avatar_name;
      TextView mainHeaderAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarName == null) {
        break missingId;
      }

      id = R.id.main_header_avatar_space;
      Space mainHeaderAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarSpace == null) {
        break missingId;
      }

      // This lookup and the next use ids that differ only by _space, so a typo in either id would
      // bind the wrong view type. That shows up as a cast failure, not a null.
      id = R.id.main_header_avatar_space_throphy;
      Space mainHeaderAvatarSpaceThrophy = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarSpaceThrophy == null) {
        break missingId;
      }

      id = R.id.main_header_avatar_throphy;
      CircleImageView mainHeaderAvatarThrophy = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAvatarThrophy == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier view is present but main_header_background is
      // not, the message ends in id/main_header_background.
      id = R.id.main_header_background;
      KenBurnsView mainHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderBackground == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Pairs of AvatarImageView, TextView and
      // Space share types, so swapping two of them still compiles but would silently bind the
      // wrong views.
      return new AppMainHeaderBinding((ConstraintLayout) rootView, mainHeader, mainHeaderAvatar,
          mainHeaderAvatarBlur, mainHeaderAvatarGeup, mainHeaderAvatarGraduation,
          mainHeaderAvatarName, mainHeaderAvatarSpace, mainHeaderAvatarSpaceThrophy,
          mainHeaderAvatarThrophy, mainHeaderBackground);
    }
    // The resource name has the form package:type/name. It lets the exception say which id was
    // missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
