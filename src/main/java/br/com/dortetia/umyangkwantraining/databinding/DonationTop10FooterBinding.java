/*
 * Wraps the donation_top10_footer layout, a single TextView serving as its own root; inflate
 * produces the view unattached, optionally adds it to the parent, and bind casts it.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dortetia.umyangkwantraining.R;

public final class DonationTop10FooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DonationTop10FooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationTop10FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationTop10FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donation_top10_footer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationTop10FooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null argument from producing a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DonationTop10FooterBinding((TextView) rootView);
  }
}
