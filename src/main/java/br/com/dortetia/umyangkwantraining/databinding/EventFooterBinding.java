/*
 * Wraps the event_footer layout, a CardView containing one AvatarImageView from the civ library.
 * inflate inflates it unattached, optionally adds it to the parent, and passes it to bind, which
 * looks the avatar up by id and throws with its resource name if it is absent.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.abdularis.civ.AvatarImageView;

public final class EventFooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarImageView eventfooterImage;

  private EventFooterBinding(@NonNull CardView rootView,
      @NonNull AvatarImageView eventfooterImage) {
    this.rootView = rootView;
    this.eventfooterImage = eventfooterImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so root stays the CardView that bind casts rather
    // than the parent.
    View root = inflater.inflate(R.layout.event_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eventfooter_image;
      // A view under this id of another class throws ClassCastException on assignment instead of
      // taking the missing-view path.
      AvatarImageView eventfooterImage = ViewBindings.findChildViewById(rootView, id);
      if (eventfooterImage == null) {
        break missingId;
      }

      // The cast assumes a CardView root.
      return new EventFooterBinding((CardView) rootView, eventfooterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
