/*
 * Binds the belts_item layout: a RelativeLayout root with a circular image and an overlay view on
 * top. The inflate overloads create the layout and pass its root to bind. bind looks up both
 * children by id and stops at the first that is absent. The root serves as both rootView and
 * beltitemLayout.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.abdularis.civ.CircleImageView;

public final class BeltsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This CircleImageView is the com.github.abdularis.civ class, not the de.hdodenhof one used by
   * other bindings here.
   */
  @NonNull
  public final CircleImageView beltitemImage;

  @NonNull
  public final RelativeLayout beltitemLayout;

  /**
   * Typed as plain View, so any view type carrying the beltitem_overlay id satisfies the lookup.
   */
  @NonNull
  public final View beltitemOverlay;

  private BeltsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView beltitemImage, @NonNull RelativeLayout beltitemLayout,
      @NonNull View beltitemOverlay) {
    this.rootView = rootView;
    this.beltitemImage = beltitemImage;
    this.beltitemLayout = beltitemLayout;
    this.beltitemOverlay = beltitemOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no LayoutParams until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields LayoutParams for it and returns the
    // layout root for bind. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.belts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.beltitem_image;
      CircleImageView beltitemImage = ViewBindings.findChildViewById(rootView, id);
      if (beltitemImage == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so an absent image is reported before a wrong root
      // type would surface.
      RelativeLayout beltitemLayout = (RelativeLayout) rootView;

      id = R.id.beltitem_overlay;
      View beltitemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (beltitemOverlay == null) {
        break missingId;
      }

      return new BeltsItemBinding((RelativeLayout) rootView, beltitemImage, beltitemLayout,
          beltitemOverlay);
    }
    // The failing id becomes a package:type/entry name; for example, an absent overlay yields a
    // name ending in id/beltitem_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
