/*
 * Gives typed access to the activity_home layout: a scroll view, a WebView, and the included
 * header and toolbar, each wrapped in its own binding. Both inflate overloads end in bind. bind
 * checks the four ids in order and builds the holder only if all are present; otherwise it throws
 * NullPointerException with the resource name of the first one missing.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * A view binding class for the layout 'activity_home'
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ObservableScrollView homeScroll;

  @NonNull
  public final WebView homeWebview;

  /**
   * The included header is held as a nested binding, so its inner views are reached through
   * sessionHeader's fields.
   */
  @NonNull
  public final AppOthersHeaderBinding sessionHeader;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ObservableScrollView homeScroll, @NonNull WebView homeWebview,
      @NonNull AppOthersHeaderBinding sessionHeader,
      @NonNull AppMainToolbarBinding sessionToolbar) {
    this.rootView = rootView;
    this.homeScroll = homeScroll;
    this.homeWebview = homeWebview;
    this.sessionHeader = sessionHeader;
    this.sessionToolbar = sessionToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attaching here. Calling with true and a
    // null parent fails at addView on the next line.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it naming the missing view. With
    // home_webview and session_toolbar both absent, only home_webview is reported, because it is
    // checked first.
    missingId: {
      id = R.id.home_scroll;
      ObservableScrollView homeScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScroll == null) {
        break missingId;
      }

      id = R.id.home_webview;
      WebView homeWebview = ViewBindings.findChildViewById(rootView, id);
      if (homeWebview == null) {
        break missingId;
      }

      id = R.id.session_header;
      // The include root is taken as a plain View and null-checked before
      // AppOthersHeaderBinding.bind resolves the header's own children.
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      // Reached only when all four lookups succeeded. The root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, homeScroll, homeWebview,
          binding_sessionHeader, binding_sessionToolbar);
    }
    // Only a break reaches this line; the failing numeric id is converted to its resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
