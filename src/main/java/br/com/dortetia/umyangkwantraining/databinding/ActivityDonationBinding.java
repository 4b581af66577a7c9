/*
 * Gives typed access to the views of the activity_donation layout: a product list, a text view, a
 * thanks container with its thumbnail, and the included toolbar. Both inflate overloads end in
 * bind. bind finds each required child by id and wraps the toolbar include in its own
 * AppMainToolbarBinding. It then either builds the holder or throws, naming the id that was not
 * found.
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

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

/**
 * A view binding class for the layout 'activity_donation'
 */
public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ObservableRecyclerView donationProductList;

  @NonNull
  public final TextView donationSince;

  @NonNull
  public final RelativeLayout donationThanksContainer;

  @NonNull
  public final ImageView donationThanksThumb;

  /**
   * The included toolbar is held as its own binding rather than a raw View, so its children are
   * reached through sessionToolbar's fields.
   */
  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  private ActivityDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull ObservableRecyclerView donationProductList, @NonNull TextView donationSince,
      @NonNull RelativeLayout donationThanksContainer, @NonNull ImageView donationThanksThumb,
      @NonNull AppMainToolbarBinding sessionToolbar) {
    this.rootView = rootView;
    this.donationProductList = donationProductList;
    this.donationSince = donationSince;
    this.donationThanksContainer = donationThanksContainer;
    this.donationThanksThumb = donationThanksThumb;
    this.sessionToolbar = sessionToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout
    // params. When attaching is requested, the root is added by hand on the next line, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was null.
    // Lookups run in field order, so if several views are missing, the first in this order is
    // reported.
    missingId: {
      id = R.id.donation_product_list;
      ObservableRecyclerView donationProductList = ViewBindings.findChildViewById(rootView, id);
      if (donationProductList == null) {
        break missingId;
      }

      id = R.id.donation_since;
      TextView donationSince = ViewBindings.findChildViewById(rootView, id);
      if (donationSince == null) {
        break missingId;
      }

      id = R.id.donation_thanks_container;
      RelativeLayout donationThanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (donationThanksContainer == null) {
        break missingId;
      }

      id = R.id.donation_thanks_thumb;
      ImageView donationThanksThumb = ViewBindings.findChildViewById(rootView, id);
      if (donationThanksThumb == null) {
        break missingId;
      }

      id = R.id.session_toolbar;
      // The toolbar is fetched as a plain View because it is the root of an included layout, then
      // handed to AppMainToolbarBinding.bind to resolve its own children.
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      // This cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityDonationBinding((RelativeLayout) rootView, donationProductList,
          donationSince, donationThanksContainer, donationThanksThumb, binding_sessionToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
