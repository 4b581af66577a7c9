/*
 * Binds the app_profile_photo layout: a RelativeLayout root with a name TextView and two
 * CircleImageViews, photo and shadow. The inflate overloads build the layout and pass its root to
 * bind, which checks each required child by id. The root is kept both as rootView and as
 * mainProfileInfo, so those two fields always hold the same view.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainProfileInfo;

  @NonNull
  public final TextView mainProfileName;

  @NonNull
  public final CircleImageView mainProfilePhoto;

  @NonNull
  public final CircleImageView mainProfileShadow;

  private AppProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainProfileInfo, @NonNull TextView mainProfileName,
      @NonNull CircleImageView mainProfilePhoto, @NonNull CircleImageView mainProfileShadow) {
    this.rootView = rootView;
    this.mainProfileInfo = mainProfileInfo;
    this.mainProfileName = mainProfileName;
    this.mainProfilePhoto = mainProfilePhoto;
    this.mainProfileShadow = mainProfileShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams until it is added somewhere
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so bind receives the
    // layout root, not the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppProfilePhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // even when every child exists.
      RelativeLayout mainProfileInfo = (RelativeLayout) rootView;

      // Lookups go name, photo, shadow, and the first absent one decides the reported id.
      id = R.id.main_profile_name;
      TextView mainProfileName = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileName == null) {
        break missingId;
      }

      id = R.id.main_profile_photo;
      // Photo and shadow share the CircleImageView type, so the cast cannot tell them apart; only
      // their ids keep them distinct.
      CircleImageView mainProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainProfilePhoto == null) {
        break missingId;
      }

      id = R.id.main_profile_shadow;
      CircleImageView mainProfileShadow = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileShadow == null) {
        break missingId;
      }

      return new AppProfilePhotoBinding((RelativeLayout) rootView, mainProfileInfo, mainProfileName,
          mainProfilePhoto, mainProfileShadow);
    }
    // The failing id is turned into its package:type/entry name; an absent shadow view, for
    // example, yields a name ending in id/main_profile_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
