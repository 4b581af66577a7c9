/*
 * Wraps the menu_left_divider layout, whose root is a single View with no children bound by ID.
 * bind neither casts nor looks anything up, so it accepts any non-null View. It returns that view
 * both as the root and as menuleftdividerLine.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dortetia.umyangkwantraining.R;

public final class MenuLeftDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View menuleftdividerLine;

  private MenuLeftDividerBinding(@NonNull View rootView, @NonNull View menuleftdividerLine) {
    this.rootView = rootView;
    this.menuleftdividerLine = menuleftdividerLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_left_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftDividerBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so this throws NullPointerException with message
    // rootView instead of storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast here: unlike the other bindings, the root may be of any View class.
    View menuleftdividerLine = rootView;

    return new MenuLeftDividerBinding(rootView, menuleftdividerLine);
  }
}
