/*
 * Turns the notification_collapsed layout into one object: a RelativeLayout root with seven named
 * views. Five are text views, one is a logo image and one is a title LinearLayout. inflate builds
 * the tree and calls bind. bind resolves each id in a fixed order and returns a binding only when
 * all seven are present, so every public field is non-null. If a view is missing, it throws and
 * names the first id it could not find.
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

public final class NotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView naColHour;

  @NonNull
  public final TextView naColInfo;

  @NonNull
  public final TextView naColLine;

  @NonNull
  public final ImageView naColLogo;

  @NonNull
  public final TextView naColService;

  @NonNull
  public final TextView naColTime;

  @NonNull
  public final LinearLayout naColTitle;

  private NotificationCollapsedBinding(@NonNull RelativeLayout rootView, @NonNull TextView naColHour,
      @NonNull TextView naColInfo, @NonNull TextView naColLine, @NonNull ImageView naColLogo,
      @NonNull TextView naColService, @NonNull TextView naColTime,
      @NonNull LinearLayout naColTitle) {
    this.rootView = rootView;
    this.naColHour = naColHour;
    this.naColInfo = naColInfo;
    this.naColLine = naColLine;
    this.naColLogo = naColLogo;
    this.naColService = naColService;
    this.naColTime = naColTime;
    this.naColTitle = naColTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root even when parent is
    // given, which bind casts. Attaching is done separately, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // Lookups run in the order below, and each failure leaves id set to the view that failed. For
    // example, with na_col_line and na_col_time both missing, the message names na_col_line, and
    // later ids are not queried.
    missingId: {
      id = R.id.na_col_hour;
      TextView naColHour = ViewBindings.findChildViewById(rootView, id);
      if (naColHour == null) {
        break missingId;
      }

      id = R.id.na_col_info;
      TextView naColInfo = ViewBindings.findChildViewById(rootView, id);
      if (naColInfo == null) {
        break missingId;
      }

      id = R.id.na_col_line;
      TextView naColLine = ViewBindings.findChildViewById(rootView, id);
      if (naColLine == null) {
        break missingId;
      }

      id = R.id.na_col_logo;
      ImageView naColLogo = ViewBindings.findChildViewById(rootView, id);
      if (naColLogo == null) {
        break missingId;
      }

      id = R.id.na_col_service;
      TextView naColService = ViewBindings.findChildViewById(rootView, id);
      if (naColService == null) {
        break missingId;
      }

      id = R.id.na_col_time;
      TextView naColTime = ViewBindings.findChildViewById(rootView, id);
      if (naColTime == null) {
        break missingId;
      }

      id = R.id.na_col_title;
      // The title is a LinearLayout, not a text view. findChildViewById is generic, so a view of
      // another class under this id throws ClassCastException at this assignment.
      LinearLayout naColTitle = ViewBindings.findChildViewById(rootView, id);
      if (naColTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout is reported only after all
      // seven children are found.
      return new NotificationCollapsedBinding((RelativeLayout) rootView, naColHour, naColInfo,
          naColLine, naColLogo, naColService, naColTime, naColTitle);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
