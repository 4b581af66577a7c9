/*
 * Gives typed access to the activity_donation_top10 layout, namely the included toolbar and a
 * recycler list. inflate delegates to bind. bind wraps the toolbar include in an
 * AppMainToolbarBinding and finds the list by id, or throws NullPointerException naming the first
 * id it could not find. The root view also serves as top10Layout.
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

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

/**
 * A view binding class for the layout 'activity_donation_top10'
 */
public final class ActivityDonationTop10Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  /**
   * This is the same object as rootView, which getRoot returns; bind assigns it by cast rather
   * than by lookup.
   */
  @NonNull
  public final RelativeLayout top10Layout;

  @NonNull
  public final ObservableRecyclerView top10RvwList;

  private ActivityDonationTop10Binding(@NonNull RelativeLayout rootView,
      @NonNull AppMainToolbarBinding sessionToolbar, @NonNull RelativeLayout top10Layout,
      @NonNull ObservableRecyclerView top10RvwList) {
    this.rootView = rootView;
    this.sessionToolbar = sessionToolbar;
    this.top10Layout = top10Layout;
    this.top10RvwList = top10RvwList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationTop10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done manually on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_donation_top10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationTop10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // session_toolbar is checked before top10_rvw_list, so if both are missing the toolbar id is
      // the one reported.
      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      // The root itself fills this field, so no search or null check is needed. A root that is not
      // a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout top10Layout = (RelativeLayout) rootView;

      id = R.id.top10_rvw_list;
      ObservableRecyclerView top10RvwList = ViewBindings.findChildViewById(rootView, id);
      if (top10RvwList == null) {
        break missingId;
      }

      return new ActivityDonationTop10Binding((RelativeLayout) rootView, binding_sessionToolbar,
          top10Layout, top10RvwList);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
