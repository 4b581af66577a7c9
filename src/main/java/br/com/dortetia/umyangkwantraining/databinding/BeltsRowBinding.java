/*
 * Binds the belts_row layout: a LinearLayout root holding a description TextView and a
 * FrameLayout. The inflate overloads create the layout and hand the root to bind. bind verifies
 * both children by id before building the instance. The root is stored as rootView and as
 * beltsLayout, which therefore always reference the same view.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class BeltsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root cast in bind; no id lookup produces it.
   */
  @NonNull
  public final LinearLayout beltsLayout;

  @NonNull
  public final TextView beltsrowDescription;

  @NonNull
  public final FrameLayout beltsrowFrame;

  private BeltsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beltsLayout,
      @NonNull TextView beltsrowDescription, @NonNull FrameLayout beltsrowFrame) {
    this.rootView = rootView;
    this.beltsLayout = beltsLayout;
    this.beltsrowDescription = beltsrowDescription;
    this.beltsrowFrame = beltsrowFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; adding is done below so bind still receives the
    // layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.belts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltsRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast first, so a non-LinearLayout root throws ClassCastException before any child lookup
      // runs.
      LinearLayout beltsLayout = (LinearLayout) rootView;

      // Description is checked before the frame; if both are absent, the exception names only the
      // description id.
      id = R.id.beltsrow_description;
      TextView beltsrowDescription = ViewBindings.findChildViewById(rootView, id);
      if (beltsrowDescription == null) {
        break missingId;
      }

      id = R.id.beltsrow_frame;
      FrameLayout beltsrowFrame = ViewBindings.findChildViewById(rootView, id);
      if (beltsrowFrame == null) {
        break missingId;
      }

      return new BeltsRowBinding((LinearLayout) rootView, beltsLayout, beltsrowDescription,
          beltsrowFrame);
    }
    // The failing id is rendered as package:type/entry; an absent frame, for example, gives a name
    // ending in id/beltsrow_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
