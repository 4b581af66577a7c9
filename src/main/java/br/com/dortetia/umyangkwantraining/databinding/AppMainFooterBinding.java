/*
 * Binds app_main_footer, whose root LinearLayout is also its only named view, so bind does no
 * child lookup. inflate builds the tree and passes the root straight to bind.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dortetia.umyangkwantraining.R;

public final class AppMainFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainFooterLayout;

  private AppMainFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainFooterLayout) {
    this.rootView = rootView;
    this.mainFooterLayout = mainFooterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFooterBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this is the only check in bind. It throws with the parameter name as
    // its message rather than the missing-view text.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and mainFooterLayout are one object. A root of another type fails with
    // ClassCastException.
    LinearLayout mainFooterLayout = (LinearLayout) rootView;

    return new AppMainFooterBinding((LinearLayout) rootView, mainFooterLayout);
  }
}
