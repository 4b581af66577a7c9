/*
 * Binds the menu_item layout, a RoundableLayout root holding badge and title TextViews and an
 * ImageView. inflate builds the tree and delegates to bind. bind finds the three children in a
 * fixed order and throws with the resource name of the first one absent. Otherwise the private
 * constructor stores all references in final public fields. getRoot and menuitemCard both return
 * the root layout.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final RoundableLayout rootView;

  @NonNull
  public final TextView menuitemBadge;

  /**
   * Not a child: bind assigns the cast root to both this field and rootView.
   */
  @NonNull
  public final RoundableLayout menuitemCard;

  @NonNull
  public final ImageView menuitemImage;

  @NonNull
  public final TextView menuitemTitle;

  private MenuItemBinding(@NonNull RoundableLayout rootView, @NonNull TextView menuitemBadge,
      @NonNull RoundableLayout menuitemCard, @NonNull ImageView menuitemImage,
      @NonNull TextView menuitemTitle) {
    this.rootView = rootView;
    this.menuitemBadge = menuitemBadge;
    this.menuitemCard = menuitemCard;
    this.menuitemImage = menuitemImage;
    this.menuitemTitle = menuitemTitle;
  }

  @Override
  @NonNull
  public RoundableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, contributes layout params only. The addView below attaches when
    // requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Order is badge, image, title. If both image and title are missing, only menuitem_image is
    // reported.
    missingId: {
      id = R.id.menuitem_badge;
      TextView menuitemBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuitemBadge == null) {
        break missingId;
      }

      // Cast after the badge lookup, so a root that is not a RoundableLayout throws
      // ClassCastException before the image or title is checked.
      RoundableLayout menuitemCard = (RoundableLayout) rootView;

      id = R.id.menuitem_image;
      ImageView menuitemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuitemImage == null) {
        break missingId;
      }

      id = R.id.menuitem_title;
      TextView menuitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuitemTitle == null) {
        break missingId;
      }

      return new MenuItemBinding((RoundableLayout) rootView, menuitemBadge, menuitemCard,
          menuitemImage, menuitemTitle);
    }
    // id holds the failing ID, giving messages like Missing required view with ID:
    // package:id/menuitem_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
