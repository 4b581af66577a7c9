/*
 * Turns the notification_expanded layout into one object: a RelativeLayout root with fifteen named
 * views. These are a days container, seven na_exp_days_* text views, hour, line, service and time
 * texts, a logo image, a title LinearLayout, and one view under the na_col_info id. inflate builds
 * the tree and calls bind. bind resolves all fifteen ids in a fixed order, then casts the root and
 * builds the binding. The first id it cannot find ends the lookup with an exception naming that
 * id.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class NotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is bound from na_col_info, the same id NotificationCollapsedBinding resolves into
   * its own naColInfo field. Its name carries the col prefix, although every other field here uses
   * exp.
   */
  @NonNull
  public final TextView naColInfo;

  /**
   * The seven naExpDays text views are found through their own ids, so code can use each one
   * directly without walking this container.
   */
  @NonNull
  public final LinearLayout naExpDaysContainer;

  @NonNull
  public final TextView naExpDaysDom;

  @NonNull
  public final TextView naExpDaysQua;

  @NonNull
  public final TextView naExpDaysQui;

  @NonNull
  public final TextView naExpDaysSab;

  @NonNull
  public final TextView naExpDaysSeg;

  @NonNull
  public final TextView naExpDaysSex;

  @NonNull
  public final TextView naExpDaysTer;

  @NonNull
  public final TextView naExpHour;

  @NonNull
  public final TextView naExpLine;

  @NonNull
  public final ImageView naExpLogo;

  @NonNull
  public final TextView naExpService;

  @NonNull
  public final TextView naExpTime;

  @NonNull
  public final LinearLayout naExpTitle;

  /**
   * The constructor is private and only bind calls it, so every instance has all fifteen views
   * resolved.
   */
  private NotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView naColInfo, @NonNull LinearLayout naExpDaysContainer,
      @NonNull TextView naExpDaysDom, @NonNull TextView naExpDaysQua,
      @NonNull TextView naExpDaysQui, @NonNull TextView naExpDaysSab,
      @NonNull TextView naExpDaysSeg, @NonNull TextView naExpDaysSex,
      @NonNull TextView naExpDaysTer, @NonNull TextView naExpHour, @NonNull TextView naExpLine,
      @NonNull ImageView naExpLogo, @NonNull TextView naExpService, @NonNull TextView naExpTime,
      @NonNull LinearLayout naExpTitle) {
    this.rootView = rootView;
    this.naColInfo = naColInfo;
    this.naExpDaysContainer = naExpDaysContainer;
    this.naExpDaysDom = naExpDaysDom;
    this.naExpDaysQua = naExpDaysQua;
    this.naExpDaysQui = naExpDaysQui;
    this.naExpDaysSab = naExpDaysSab;
    this.naExpDaysSeg = naExpDaysSeg;
    this.naExpDaysSex = naExpDaysSex;
    this.naExpDaysTer = naExpDaysTer;
    this.naExpHour = naExpHour;
    this.naExpLine = naExpLine;
    this.naExpLogo = naExpLogo;
    this.naExpService = naExpService;
    this.naExpTime = naExpTime;
    this.naExpTitle = naExpTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // Lookups follow the order below and stop at the first miss. For example, a layout lacking
    // both na_exp_days_sab and na_exp_hour throws naming na_exp_days_sab, and na_exp_hour is never
    // queried. Reordering these blocks changes which id gets reported.
    missingId: {
      id = R.id.na_col_info;
      TextView naColInfo = ViewBindings.findChildViewById(rootView, id);
      if (naColInfo == null) {
        break missingId;
      }

      id = R.id.na_exp_days_container;
      // A view of another class under this id throws ClassCastException at this assignment,
      // because the lookup's generic result is cast here.
      LinearLayout naExpDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysContainer == null) {
        break missingId;
      }

      id = R.id.na_exp_days_dom;
      TextView naExpDaysDom = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysDom == null) {
        break missingId;
      }

      id = R.id.na_exp_days_qua;
      TextView naExpDaysQua = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysQua == null) {
        break missingId;
      }

      id = R.id.na_exp_days_qui;
      TextView naExpDaysQui = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysQui == null) {
        break missingId;
      }

      id = R.id.na_exp_days_sab;
      TextView naExpDaysSab = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysSab == null) {
        break missingId;
      }

      id = R.id.na_exp_days_seg;
      TextView naExpDaysSeg = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysSeg == null) {
        break missingId;
      }

      id = R.id.na_exp_days_sex;
      TextView naExpDaysSex = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysSex == null) {
        break missingId;
      }

      id = R.id.na_exp_days_ter;
      TextView naExpDaysTer = ViewBindings.findChildViewById(rootView, id);
      if (naExpDaysTer == null) {
        break missingId;
      }

      id = R.id.na_exp_hour;
      TextView naExpHour = ViewBindings.findChildViewById(rootView, id);
      if (naExpHour == null) {
        break missingId;
      }

      id = R.id.na_exp_line;
      TextView naExpLine = ViewBindings.findChildViewById(rootView, id);
      if (naExpLine == null) {
        break missingId;
      }

      // The logo is the only ImageView here; every other lookup expects a TextView or a
      // LinearLayout.
      id = R.id.na_exp_logo;
      ImageView naExpLogo = ViewBindings.findChildViewById(rootView, id);
      if (naExpLogo == null) {
        break missingId;
      }

      id = R.id.na_exp_service;
      TextView naExpService = ViewBindings.findChildViewById(rootView, id);
      if (naExpService == null) {
        break missingId;
      }

      id = R.id.na_exp_time;
      TextView naExpTime = ViewBindings.findChildViewById(rootView, id);
      if (naExpTime == null) {
        break missingId;
      }

      id = R.id.na_exp_title;
      LinearLayout naExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (naExpTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new NotificationExpandedBinding((RelativeLayout) rootView, naColInfo,
          naExpDaysContainer, naExpDaysDom, naExpDaysQua, naExpDaysQui, naExpDaysSab,
          naExpDaysSeg, naExpDaysSex, naExpDaysTer, naExpHour, naExpLine, naExpLogo, naExpService,
          naExpTime, naExpTitle);
    }
    // Gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
