/*
 * Binds the two text views of compound_text_summary, a layout inflated straight into a parent
 * supplied by the caller instead of under a root of its own. inflate attaches the inflated views
 * to that parent and then binds the parent itself, so getRoot returns the caller's container. bind
 * can also be applied to any view tree that already holds both ids.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class CompoundTextSummaryBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtsViewSummary;

  @NonNull
  public final TextView txtsViewTitle;

  private CompoundTextSummaryBinding(@NonNull View rootView, @NonNull TextView txtsViewSummary,
      @NonNull TextView txtsViewTitle) {
    this.rootView = rootView;
    this.txtsViewSummary = txtsViewSummary;
    this.txtsViewTitle = txtsViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class offers no parentless overload; a parent is required because the inflated views are
   * added straight into it.
   */
  @NonNull
  public static CompoundTextSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to the parent because the parent is not null. Its return
    // value is ignored and the parent is bound instead, so the lookups search everything under the
    // parent, not only the views just added.
    inflater.inflate(R.layout.compound_text_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundTextSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Summary is checked before title; if both are absent, only the summary id is reported.
      id = R.id.txts_view_summary;
      TextView txtsViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtsViewSummary == null) {
        break missingId;
      }

      id = R.id.txts_view_title;
      TextView txtsViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtsViewTitle == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as the root here.
      return new CompoundTextSummaryBinding(rootView, txtsViewSummary, txtsViewTitle);
    }
    // getResourceName gives the failing id in package:type/entry form, for example ending in
    // id/txts_view_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
