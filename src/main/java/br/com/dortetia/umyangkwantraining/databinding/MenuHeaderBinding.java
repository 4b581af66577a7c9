/*
 * Wraps the menu_header layout, a LinearLayout root with no children bound by ID. bind only
 * null-checks and casts the root, so no missing-view error can arise. beltsLayout and getRoot
 * refer to one and the same LinearLayout.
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

public final class MenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beltsLayout;

  private MenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beltsLayout) {
    this.rootView = rootView;
    this.beltsLayout = beltsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given. The attach happens only through addView below,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, hence this explicit NullPointerException with
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout beltsLayout = (LinearLayout) rootView;

    return new MenuHeaderBinding((LinearLayout) rootView, beltsLayout);
  }
}
