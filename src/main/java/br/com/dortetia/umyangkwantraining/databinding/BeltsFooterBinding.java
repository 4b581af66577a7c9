/*
 * Wraps the belts_footer layout, whose only bound view is its LinearLayout root, exposed both
 * through getRoot and as beltsfooterLayout. The inflate overloads build the layout and pass its
 * root to bind, which does no id lookups and so never fails on an absent child.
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

public final class BeltsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beltsfooterLayout;

  private BeltsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beltsfooterLayout) {
    this.rootView = rootView;
    this.beltsfooterLayout = beltsfooterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams for the parent's type and
    // returns the root itself. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.belts_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltsFooterBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard against a null argument; without it the cast below
    // would accept null and build a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout beltsfooterLayout = (LinearLayout) rootView;

    // rootView and beltsfooterLayout receive the same object.
    return new BeltsFooterBinding((LinearLayout) rootView, beltsfooterLayout);
  }
}
