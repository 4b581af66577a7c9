/*
 * Binds the confirmation_item layout: a CardView root holding three image buttons, a circular
 * profile image, two RelativeLayout containers and three TextViews. The inflate overloads create
 * the layout and pass its root to bind. bind looks up nine children by id in field order and
 * throws a NullPointerException naming the first absent one. The root is kept both as rootView and
 * as rowitemContainer, so those fields always refer to the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The three ImageView fields share one type, so only their ids keep them apart; the same holds
   * for the two RelativeLayouts and the three TextViews.
   */
  @NonNull
  public final ImageView rowitemBtnDelete;

  @NonNull
  public final ImageView rowitemBtnGeup;

  @NonNull
  public final ImageView rowitemBtnTransfer;

  /**
   * Not found by id; bind fills it with the root cast to CardView.
   */
  @NonNull
  public final CardView rowitemContainer;

  /**
   * This CircleImageView is the de.hdodenhof.circleimageview class.
   */
  @NonNull
  public final CircleImageView rowitemImgProfile;

  @NonNull
  public final RelativeLayout rowitemProfileContainer;

  @NonNull
  public final RelativeLayout rowitemToolbar;

  @NonNull
  public final TextView rowitemTxtGeup;

  @NonNull
  public final TextView rowitemTxtInstructor;

  @NonNull
  public final TextView rowitemTxtName;

  /**
   * Parameters follow the alphabetical order of the field names, with rootView first. This
   * constructor and the call in bind must keep that order, because several parameters share a type
   * and a swap would still compile.
   */
  private ConfirmationItemBinding(@NonNull CardView rootView, @NonNull ImageView rowitemBtnDelete,
      @NonNull ImageView rowitemBtnGeup, @NonNull ImageView rowitemBtnTransfer,
      @NonNull CardView rowitemContainer, @NonNull CircleImageView rowitemImgProfile,
      @NonNull RelativeLayout rowitemProfileContainer, @NonNull RelativeLayout rowitemToolbar,
      @NonNull TextView rowitemTxtGeup, @NonNull TextView rowitemTxtInstructor,
      @NonNull TextView rowitemTxtName) {
    this.rootView = rootView;
    this.rowitemBtnDelete = rowitemBtnDelete;
    this.rowitemBtnGeup = rowitemBtnGeup;
    this.rowitemBtnTransfer = rowitemBtnTransfer;
    this.rowitemContainer = rowitemContainer;
    this.rowitemImgProfile = rowitemImgProfile;
    this.rowitemProfileContainer = rowitemProfileContainer;
    this.rowitemToolbar = rowitemToolbar;
    this.rowitemTxtGeup = rowitemTxtGeup;
    this.rowitemTxtInstructor = rowitemTxtInstructor;
    this.rowitemTxtName = rowitemTxtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root CardView gets no LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams for the parent's
    // type and returns the CardView itself for bind. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run delete, geup and transfer buttons first, then the profile image, containers
      // and texts. Of several absent views, only the first in this sequence is reported.
      id = R.id.rowitem_btn_delete;
      ImageView rowitemBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnDelete == null) {
        break missingId;
      }

      id = R.id.rowitem_btn_geup;
      ImageView rowitemBtnGeup = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnGeup == null) {
        break missingId;
      }

      id = R.id.rowitem_btn_transfer;
      ImageView rowitemBtnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnTransfer == null) {
        break missingId;
      }

      // The cast sits after the three button lookups, so a root that is not a CardView throws
      // ClassCastException only once those buttons were found.
      CardView rowitemContainer = (CardView) rootView;

      id = R.id.rowitem_img_profile;
      CircleImageView rowitemImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (rowitemImgProfile == null) {
        break missingId;
      }

      // Looked up by id like the other children, so this container must be a RelativeLayout
      // somewhere under the root, not the root itself.
      id = R.id.rowitem_profile_container;
      RelativeLayout rowitemProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowitemProfileContainer == null) {
        break missingId;
      }

      id = R.id.rowitem_toolbar;
      RelativeLayout rowitemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rowitemToolbar == null) {
        break missingId;
      }

      id = R.id.rowitem_txt_geup;
      TextView rowitemTxtGeup = ViewBindings.findChildViewById(rootView, id);
      if (rowitemTxtGeup == null) {
        break missingId;
      }

      id = R.id.rowitem_txt_instructor;
      TextView rowitemTxtInstructor = ViewBindings.findChildViewById(rootView, id);
      if (rowitemTxtInstructor == null) {
        break missingId;
      }

      id = R.id.rowitem_txt_name;
      TextView rowitemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rowitemTxtName == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; with repeated types, such as three
      // ImageViews and three TextViews, a misplaced argument would compile and bind the wrong
      // view.
      return new ConfirmationItemBinding((CardView) rootView, rowitemBtnDelete, rowitemBtnGeup,
          rowitemBtnTransfer, rowitemContainer, rowitemImgProfile, rowitemProfileContainer,
          rowitemToolbar, rowitemTxtGeup, rowitemTxtInstructor, rowitemTxtName);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/entry.
    // For example, an absent name label gives a name ending in id/rowitem_txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
