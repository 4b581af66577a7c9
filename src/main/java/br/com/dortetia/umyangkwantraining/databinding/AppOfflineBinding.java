/*
 * Holds typed references to the views of the app_offline layout: a RelativeLayout root, an icon
 * ImageView and a message TextView. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each child by id and builds the instance, and it can also be called directly
 * on a view tree that already exists. All fields are final, so a binding always points at the
 * views it was built with.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class AppOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout mainOffline;

  @NonNull
  public final ImageView mainOfflineIcon;

  @NonNull
  public final TextView mainOfflineMessage;

  private AppOfflineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainOffline,
      @NonNull ImageView mainOfflineIcon, @NonNull TextView mainOfflineMessage) {
    this.rootView = rootView;
    this.mainOffline = mainOffline;
    this.mainOfflineIcon = mainOfflineIcon;
    this.mainOfflineMessage = mainOfflineMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build LayoutParams for the parent's
    // type, and the call returns the layout's own root rather than the parent. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOfflineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If the view passed in is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout mainOffline = (RelativeLayout) rootView;

      id = R.id.main_offline_icon;
      ImageView mainOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainOfflineIcon == null) {
        break missingId;
      }

      id = R.id.main_offline_message;
      TextView mainOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainOfflineMessage == null) {
        break missingId;
      }

      return new AppOfflineBinding((RelativeLayout) rootView, mainOffline, mainOfflineIcon,
          mainOfflineMessage);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name. For example, a missing icon gives a name ending in
    // id/main_offline_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
