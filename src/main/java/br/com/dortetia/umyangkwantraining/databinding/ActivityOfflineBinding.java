/*
 * Gives typed access to the views of the activity_offline layout. inflate creates the tree and
 * passes it to bind. bind fetches the back button, the icon, logo and message views by id, and
 * reuses the root itself as the container field. It throws naming the first missing id, so callers
 * get either a fully filled binding or an exception.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton offlineBtnBack;

  /**
   * The same object as rootView; bind fills it from the root by a cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout offlineContainer;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ImageView offlineLogo;

  @NonNull
  public final TextView offlineMessage;

  private ActivityOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton offlineBtnBack, @NonNull RelativeLayout offlineContainer,
      @NonNull ImageView offlineIcon, @NonNull ImageView offlineLogo,
      @NonNull TextView offlineMessage) {
    this.rootView = rootView;
    this.offlineBtnBack = offlineBtnBack;
    this.offlineContainer = offlineContainer;
    this.offlineIcon = offlineIcon;
    this.offlineLogo = offlineLogo;
    this.offlineMessage = offlineMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.offline_btn_back;
      FloatingActionButton offlineBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtnBack == null) {
        break missingId;
      }

      // The root is reused here instead of looked up, since findChildViewById searches only
      // descendants and could not return the root.
      RelativeLayout offlineContainer = (RelativeLayout) rootView;

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_logo;
      ImageView offlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogo == null) {
        break missingId;
      }

      id = R.id.offline_message;
      TextView offlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (offlineMessage == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both references are the same
      // object.
      return new ActivityOfflineBinding((RelativeLayout) rootView, offlineBtnBack, offlineContainer,
          offlineIcon, offlineLogo, offlineMessage);
    }
    // If offline_icon is missing, for instance, id still holds R.id.offline_icon and the exception
    // names it. offline_logo and offline_message are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
