/*
 * Wraps the donation_top10_header layout, a RelativeLayout whose one required child,
 * session_header, is itself wrapped in an AppOthersHeaderBinding. bind finds that child by id and
 * throws with its resource name if it is absent. Otherwise it binds the nested layout before
 * building this instance, so callers reach that included layout through the sessionHeader field.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class DonationTop10HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppOthersHeaderBinding sessionHeader;

  private DonationTop10HeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppOthersHeaderBinding sessionHeader) {
    this.rootView = rootView;
    this.sessionHeader = sessionHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationTop10HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationTop10HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donation_top10_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationTop10HeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.session_header;
      // Looked up as a plain View because it is handed to another binding rather than stored
      // directly.
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      // Any exception thrown by AppOthersHeaderBinding.bind is not caught here and propagates to
      // the caller instead of producing the missing-view message.
      AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

      return new DonationTop10HeaderBinding((RelativeLayout) rootView, binding_sessionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
