/*
 * Turns the notification_header layout into one object. It keeps only the layout's RelativeLayout
 * root, with no child views bound. inflate builds the tree and passes the root to bind, which
 * checks it for null and casts it. Callers reach any content only through getRoot.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dortetia.umyangkwantraining.R;

public final class NotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NotificationHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the RelativeLayout root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, and a null cast would pass. This check stops a
    // binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new NotificationHeaderBinding((RelativeLayout) rootView);
  }
}
