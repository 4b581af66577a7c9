/*
 * Binds the app_background layout, whose only required child is a KenBurnsView header image, to a
 * holder whose root is a RelativeLayout. inflate builds the tree and defers to bind, which does a
 * single id lookup and then casts the root.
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

import com.flaviofaria.kenburnsview.KenBurnsView;

public final class AppBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KenBurnsView appHeaderImage;

  private AppBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull KenBurnsView appHeaderImage) {
    this.rootView = rootView;
    this.appHeaderImage = appHeaderImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root. A non-null parent only
    // supplies layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.app_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBackgroundBinding bind(@NonNull View rootView) {
    // With just one view there is no labeled block. A failed lookup throws at once, naming
    // app_header_image by its resource name.
    int id = R.id.app_header_image;
    KenBurnsView appHeaderImage = ViewBindings.findChildViewById(rootView, id);
    if (appHeaderImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails here with ClassCastException after the lookup has
    // already succeeded.
    return new AppBackgroundBinding((RelativeLayout) rootView, appHeaderImage);
  }
}
