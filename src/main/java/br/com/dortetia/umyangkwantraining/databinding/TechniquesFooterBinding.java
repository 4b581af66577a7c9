/*
 * Binds the techniques_footer layout, which exposes no child views. The object only holds the
 * inflated LinearLayout root and returns it from getRoot. bind casts the root and does no lookups,
 * so a null or mistyped root are its only failure cases.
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

public final class TechniquesFooterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private TechniquesFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniquesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniquesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.techniques_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechniquesFooterBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView". The @NonNull
    // annotation on the parameter enforces nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up, so the only other failure is a ClassCastException when the root is
    // not a LinearLayout.
    return new TechniquesFooterBinding((LinearLayout) rootView);
  }
}
