/*
 * Turns the menu_left_item layout into one object: a ConstraintLayout root that holds an icon and
 * a title. bind finds both and stores them in final fields, whether it is called from inflate or
 * on a view that already exists. The root is stored twice, as rootView for getRoot and as
 * menuleftitemContainer. A wrong root type or a missing id stops bind with an exception.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class MenuLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuleftitemContainer;

  @NonNull
  public final ImageView menuleftitemIcon;

  @NonNull
  public final TextView menuleftitemTitle;

  private MenuLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuleftitemContainer, @NonNull ImageView menuleftitemIcon,
      @NonNull TextView menuleftitemTitle) {
    this.rootView = rootView;
    this.menuleftitemContainer = menuleftitemContainer;
    this.menuleftitemIcon = menuleftitemIcon;
    this.menuleftitemTitle = menuleftitemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root,
    // which bind casts. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.menu_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // A failed lookup breaks out here with id set to that view's id. If the icon is missing, the
    // message names menuleftitem_icon, and the title is never checked.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout menuleftitemContainer = (ConstraintLayout) rootView;

      id = R.id.menuleftitem_icon;
      ImageView menuleftitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuleftitemIcon == null) {
        break missingId;
      }

      id = R.id.menuleftitem_title;
      TextView menuleftitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuleftitemTitle == null) {
        break missingId;
      }

      return new MenuLeftItemBinding((ConstraintLayout) rootView, menuleftitemContainer,
          menuleftitemIcon, menuleftitemTitle);
    }
    // Builds the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
