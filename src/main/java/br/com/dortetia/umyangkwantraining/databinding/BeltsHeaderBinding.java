/*
 * Binds the belts_header layout: a LinearLayout root containing a description TextView and a
 * FrameLayout. The inflate overloads build the layout and give its root to bind. bind checks both
 * children by id and throws a NullPointerException naming the first absent one. The root is stored
 * as rootView and again as beltsLayout, so both refer to one view.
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

public final class BeltsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayout beltsLayout;

  @NonNull
  public final TextView beltsheaderDescription;

  @NonNull
  public final FrameLayout beltsheaderFrame;

  private BeltsHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beltsLayout,
      @NonNull TextView beltsheaderDescription, @NonNull FrameLayout beltsheaderFrame) {
    this.rootView = rootView;
    this.beltsLayout = beltsLayout;
    this.beltsheaderDescription = beltsheaderDescription;
    this.beltsheaderFrame = beltsheaderFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching is done separately so that bind gets the
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.belts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout beltsLayout = (LinearLayout) rootView;

      // Description is checked before the frame; if both are absent, only the description's id is
      // reported.
      id = R.id.beltsheader_description;
      TextView beltsheaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (beltsheaderDescription == null) {
        break missingId;
      }

      id = R.id.beltsheader_frame;
      FrameLayout beltsheaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (beltsheaderFrame == null) {
        break missingId;
      }

      return new BeltsHeaderBinding((LinearLayout) rootView, beltsLayout, beltsheaderDescription,
          beltsheaderFrame);
    }
    // getResourceName turns the failing id into package:type/entry form. For example, an absent
    // frame gives a name ending in id/beltsheader_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
