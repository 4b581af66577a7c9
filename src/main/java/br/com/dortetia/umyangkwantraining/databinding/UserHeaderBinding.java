/*
 * Binds the user_header layout, a LinearLayout root holding an included header and a count text.
 * The included view is found by ID and wrapped with AppOthersHeaderBinding.bind. Callers therefore
 * reach its children through the nested sessionHeader binding. bind checks session_header, then
 * userheader_count, and throws naming the first ID that is absent.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class UserHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * A nested binding over the view found at session_header, not the raw view.
   */
  @NonNull public final AppOthersHeaderBinding sessionHeader;

  @NonNull public final TextView userheaderCount;

  private UserHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppOthersHeaderBinding sessionHeader,
      @NonNull TextView userheaderCount) {
    this.rootView = rootView;
    this.sessionHeader = sessionHeader;
    this.userheaderCount = userheaderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the LinearLayout root. Attaching happens through
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.session_header;
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      // Runs before userheader_count is searched. Anything AppOthersHeaderBinding.bind throws is
      // not caught here, so it surfaces ahead of a missing count view.
      AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

      id = R.id.userheader_count;
      TextView userheaderCount = ViewBindings.findChildViewById(rootView, id);
      if (userheaderCount == null) {
        break missingId;
      }

      // The root is cast only at construction, after both lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException only once every child has been found.
      return new UserHeaderBinding((LinearLayout) rootView, binding_sessionHeader, userheaderCount);
    }
    // id is session_header or userheader_count, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
