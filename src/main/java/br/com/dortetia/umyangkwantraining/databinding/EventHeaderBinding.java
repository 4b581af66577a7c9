/*
 * Wraps the event_header layout, a LinearLayout root with no child views bound by id; inflate
 * hands the unattached view to bind, which only checks for null and casts.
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

public final class EventHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EventHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderBinding bind(@NonNull View rootView) {
    // Needed because the cast accepts null; dropping it would let a null argument create a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new EventHeaderBinding((LinearLayout) rootView);
  }
}
