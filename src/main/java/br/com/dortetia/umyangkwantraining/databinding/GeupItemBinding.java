/*
 * Binds the geup_item layout, a CardView root holding an ImageView with ID geupitem_open. inflate
 * builds the tree and passes it to bind, which casts the root, requires the image and throws
 * naming its ID if it is absent. The private constructor then stores the references in final
 * fields.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class GeupItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, not a nested card; bind passes the cast root for both.
   */
  @NonNull
  public final CardView geupitemCard;

  @NonNull
  public final ImageView geupitemOpen;

  private GeupItemBinding(@NonNull CardView rootView, @NonNull CardView geupitemCard,
      @NonNull ImageView geupitemOpen) {
    this.rootView = rootView;
    this.geupitemCard = geupitemCard;
    this.geupitemOpen = geupitemOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.geup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeupItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException even when the image is present.
      CardView geupitemCard = (CardView) rootView;

      id = R.id.geupitem_open;
      ImageView geupitemOpen = ViewBindings.findChildViewById(rootView, id);
      if (geupitemOpen == null) {
        break missingId;
      }

      return new GeupItemBinding((CardView) rootView, geupitemCard, geupitemOpen);
    }
    // geupitem_open is the only lookup, so it is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
