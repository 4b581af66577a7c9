/*
 * Binds the app_main_notification layout: a back ImageView, a RoundableLayout container, a title
 * TextView and a RecyclerView list. The root RelativeLayout also serves as mainNotificationRoot.
 * inflate creates the tree and forwards it to bind, which looks up the four children in order and
 * casts the root partway through. bind throws on the first child it cannot find, so a returned
 * binding has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class AppMainNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainNotificationBackButton;

  @NonNull
  public final RoundableLayout mainNotificationContainer;

  /**
   * This field and rootView are the same object, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout mainNotificationRoot;

  @NonNull
  public final TextView mainNotificationTitle;

  @NonNull
  public final RecyclerView mainNotifications;

  private AppMainNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainNotificationBackButton,
      @NonNull RoundableLayout mainNotificationContainer, @NonNull RelativeLayout mainNotificationRoot,
      @NonNull TextView mainNotificationTitle, @NonNull RecyclerView mainNotifications) {
    this.rootView = rootView;
    this.mainNotificationBackButton = mainNotificationBackButton;
    this.mainNotificationContainer = mainNotificationContainer;
    this.mainNotificationRoot = mainNotificationRoot;
    this.mainNotificationTitle = mainNotificationTitle;
    this.mainNotifications = mainNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only provides layout params. Attaching is done by addView, so
    // passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.app_main_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id. If both the back button
      // and the title are absent, the back button is the one named.
      id = R.id.main_notification_back_button;
      ImageView mainNotificationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mainNotificationBackButton == null) {
        break missingId;
      }

      id = R.id.main_notification_container;
      RoundableLayout mainNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainNotificationContainer == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id. A non-RelativeLayout root fails here
      // with ClassCastException, while id still holds main_notification_container from the step
      // before.
      RelativeLayout mainNotificationRoot = (RelativeLayout) rootView;

      id = R.id.main_notification_title;
      TextView mainNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainNotificationTitle == null) {
        break missingId;
      }

      // This is the last check. A tree with every other child but no list throws with a message
      // ending in id/main_notifications.
      id = R.id.main_notifications;
      RecyclerView mainNotifications = ViewBindings.findChildViewById(rootView, id);
      if (mainNotifications == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainNotificationRoot refer
      // to the same RelativeLayout.
      return new AppMainNotificationBinding((RelativeLayout) rootView, mainNotificationBackButton,
          mainNotificationContainer, mainNotificationRoot, mainNotificationTitle,
          mainNotifications);
    }
    // This is reached only through break from the labeled block, with id set to the first missing
    // child's id. The name comes back as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
