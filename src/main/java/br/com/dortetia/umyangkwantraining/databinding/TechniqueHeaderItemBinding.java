/*
 * Binds the technique_header_item layout: a RelativeLayout root with an arrow image, a top divider
 * and two title texts. Both inflate overloads end in bind, which walks the children in a fixed
 * order. It casts the root to RelativeLayout once the arrow is found. It then either returns an
 * instance holding every reference or throws a NullPointerException naming the first ID it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class TechniqueHeaderItemBinding implements ViewBinding {
  /**
   * Same object as ttnContainer; returned by getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ttnArrow;

  @NonNull public final RelativeLayout ttnContainer;

  /**
   * Typed only as View, so any view class carrying the ttn_divider_top ID is accepted.
   */
  @NonNull public final View ttnDividerTop;

  @NonNull public final TextView ttnTitle;

  @NonNull public final TextView ttnTitleKorean;

  private TechniqueHeaderItemBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ttnArrow,
      @NonNull RelativeLayout ttnContainer,
      @NonNull View ttnDividerTop,
      @NonNull TextView ttnTitle,
      @NonNull TextView ttnTitleKorean) {
    this.rootView = rootView;
    this.ttnArrow = ttnArrow;
    this.ttnContainer = ttnContainer;
    this.ttnDividerTop = ttnDividerTop;
    this.ttnTitle = ttnTitle;
    this.ttnTitleKorean = ttnTitleKorean;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniqueHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniqueHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the RelativeLayout itself. addView
    // attaches it afterwards when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.technique_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechniqueHeaderItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ttn_arrow;
      ImageView ttnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ttnArrow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after ttn_arrow was
      // found but before the divider is checked.
      RelativeLayout ttnContainer = (RelativeLayout) rootView;

      id = R.id.ttn_divider_top;
      View ttnDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (ttnDividerTop == null) {
        break missingId;
      }

      id = R.id.ttn_title;
      TextView ttnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttnTitle == null) {
        break missingId;
      }

      id = R.id.ttn_title_korean;
      TextView ttnTitleKorean = ViewBindings.findChildViewById(rootView, id);
      if (ttnTitleKorean == null) {
        break missingId;
      }

      // ttnContainer is passed both as the root and as the container.
      return new TechniqueHeaderItemBinding(ttnContainer, ttnArrow, ttnContainer, ttnDividerTop,
          ttnTitle, ttnTitleKorean);
    }
    // For example, if only ttn_title is absent, the arrow and divider lookups have passed and id
    // equals R.id.ttn_title when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
