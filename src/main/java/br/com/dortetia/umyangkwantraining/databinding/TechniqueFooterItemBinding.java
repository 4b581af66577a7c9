/*
 * Binds the technique_footer_item layout: a RelativeLayout root plus one required child, the top
 * divider. inflate creates the view and hands it to bind. bind casts the root and checks that the
 * divider exists, so an instance always carries a found divider.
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

public final class TechniqueFooterItemBinding implements ViewBinding {
  /**
   * Same object as ttnContainer; returned by getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout ttnContainer;

  @NonNull public final View ttnDividerTop;

  private TechniqueFooterItemBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ttnContainer,
      @NonNull View ttnDividerTop) {
    this.rootView = rootView;
    this.ttnContainer = ttnContainer;
    this.ttnDividerTop = ttnDividerTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniqueFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniqueFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the view when asked, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.technique_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechniqueFooterItemBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a RelativeLayout throws ClassCastException before the
    // divider is looked up.
    RelativeLayout ttnContainer = (RelativeLayout) rootView;

    View ttnDividerTop = ViewBindings.findChildViewById(rootView, R.id.ttn_divider_top);
    // With a single required child no label or tracking variable is needed. The ID constant goes
    // straight into getResourceName, so the message ends in id/ttn_divider_top.
    if (ttnDividerTop == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ttn_divider_top);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TechniqueFooterItemBinding(ttnContainer, ttnContainer, ttnDividerTop);
  }
}
