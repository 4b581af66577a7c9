/*
 * Binds activity_statistics. inflate builds the tree, and bind looks up a plain image, two
 * included sections that get their own binding objects, a horizontal bar chart, a scroll view and
 * two text views. Lookups run in a fixed order, and the first absent ID ends the pass with a
 * NullPointerException naming it; otherwise a new instance holds every reference. The header and
 * toolbar fields expose nested bindings, so their inner views are reached one level deeper through
 * those objects' own fields.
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

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ActivityStatisticsBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the root to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding built by AppOthersHeaderBinding.bind from the view found under session_header.
   */
  @NonNull
  public final AppOthersHeaderBinding sessionHeader;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  /**
   * A HorizontalBarChart from the MPAndroidChart library; this binding only stores the reference
   * and configures nothing on it.
   */
  @NonNull
  public final HorizontalBarChart statisticsHor;

  @NonNull
  public final TextView statisticsInfo;

  @NonNull
  public final ObservableScrollView statisticsScroll;

  @NonNull
  public final TextView statisticsUsers;

  /**
   * Private; only bind constructs it, after all seven lookups have succeeded.
   */
  private ActivityStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull AppOthersHeaderBinding sessionHeader,
      @NonNull AppMainToolbarBinding sessionToolbar, @NonNull HorizontalBarChart statisticsHor,
      @NonNull TextView statisticsInfo, @NonNull ObservableScrollView statisticsScroll,
      @NonNull TextView statisticsUsers) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sessionHeader = sessionHeader;
    this.sessionToolbar = sessionToolbar;
    this.statisticsHor = statisticsHor;
    this.statisticsInfo = statisticsInfo;
    this.statisticsScroll = statisticsScroll;
    this.statisticsUsers = statisticsUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return value is the layout root, and addView follows only
    // on request; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // Checked first: if imageView is absent, the message names it even when later views are also
      // missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.session_header;
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      // Runs before session_toolbar is checked. An exception thrown inside
      // AppOthersHeaderBinding.bind leaves this method directly and skips the missing-ID message
      // below.
      AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      // Same pattern for the toolbar: the raw view is found first, then wrapped in its own
      // binding.
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      id = R.id.statistics_hor;
      HorizontalBarChart statisticsHor = ViewBindings.findChildViewById(rootView, id);
      if (statisticsHor == null) {
        break missingId;
      }

      id = R.id.statistics_info;
      TextView statisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (statisticsInfo == null) {
        break missingId;
      }

      id = R.id.statistics_scroll;
      ObservableScrollView statisticsScroll = ViewBindings.findChildViewById(rootView, id);
      if (statisticsScroll == null) {
        break missingId;
      }

      id = R.id.statistics_users;
      TextView statisticsUsers = ViewBindings.findChildViewById(rootView, id);
      if (statisticsUsers == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise it throws ClassCastException after all
      // lookups have passed.
      return new ActivityStatisticsBinding((RelativeLayout) rootView, imageView,
          binding_sessionHeader, binding_sessionToolbar, statisticsHor, statisticsInfo,
          statisticsScroll, statisticsUsers);
    }
    // id holds the failed lookup, turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
