/*
 * Gives typed, direct access to the views of the row_item layout. A caller either lets one of the
 * inflate overloads create the layout, which then hands the new root to bind, or passes an already
 * inflated root straight to bind. bind looks up nineteen child views by ID in a fixed order. Only
 * if every one is found does it pass them, with the root, to the private constructor, which stores
 * them in final fields. A binding keeps no other state, so its references never change after
 * construction, and binding the same root again gives a new object pointing at the same views.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.intrusoft.squint.DiagonalView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowItemBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. bind casts the root to RelativeLayout, so a
   * row_item root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowitemBelt;

  /**
   * Declared as plain View, so the layout may use any view class for this ID, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View rowitemBtnAnchor;

  @NonNull
  public final ImageView rowitemBtnDelegate;

  @NonNull
  public final ImageView rowitemBtnDelete;

  @NonNull
  public final ImageView rowitemBtnGeup;

  @NonNull
  public final ImageView rowitemBtnInstructor;

  @NonNull
  public final ImageView rowitemBtnTransfer;

  @NonNull
  public final RelativeLayout rowitemContainer;

  /**
   * The field types must match the tags in row_item. findChildViewById returns whatever view has
   * the ID, and assigning it to a DiagonalView or CircleImageView variable in bind throws
   * ClassCastException if the tag differs.
   */
  @NonNull
  public final DiagonalView rowitemDiagonal;

  @NonNull
  public final CircleImageView rowitemImgProfile;

  @NonNull
  public final ConstraintLayout rowitemInfoContainer;

  @NonNull
  public final View rowitemLeftBackground;

  @NonNull
  public final RelativeLayout rowitemProfileContainer;

  @NonNull
  public final LinearLayout rowitemToolbar;

  @NonNull
  public final TextView rowitemTxtEmailid;

  @NonNull
  public final TextView rowitemTxtGeup;

  @NonNull
  public final TextView rowitemTxtInstructor;

  @NonNull
  public final TextView rowitemTxtName;

  @NonNull
  public final TextView rowitemTxtPosition;

  private RowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rowitemBelt,
      @NonNull View rowitemBtnAnchor, @NonNull ImageView rowitemBtnDelegate,
      @NonNull ImageView rowitemBtnDelete, @NonNull ImageView rowitemBtnGeup,
      @NonNull ImageView rowitemBtnInstructor, @NonNull ImageView rowitemBtnTransfer,
      @NonNull RelativeLayout rowitemContainer, @NonNull DiagonalView rowitemDiagonal,
      @NonNull CircleImageView rowitemImgProfile, @NonNull ConstraintLayout rowitemInfoContainer,
      @NonNull View rowitemLeftBackground, @NonNull RelativeLayout rowitemProfileContainer,
      @NonNull LinearLayout rowitemToolbar, @NonNull TextView rowitemTxtEmailid,
      @NonNull TextView rowitemTxtGeup, @NonNull TextView rowitemTxtInstructor,
      @NonNull TextView rowitemTxtName, @NonNull TextView rowitemTxtPosition) {
    this.rootView = rootView;
    this.rowitemBelt = rowitemBelt;
    this.rowitemBtnAnchor = rowitemBtnAnchor;
    this.rowitemBtnDelegate = rowitemBtnDelegate;
    this.rowitemBtnDelete = rowitemBtnDelete;
    this.rowitemBtnGeup = rowitemBtnGeup;
    this.rowitemBtnInstructor = rowitemBtnInstructor;
    this.rowitemBtnTransfer = rowitemBtnTransfer;
    this.rowitemContainer = rowitemContainer;
    this.rowitemDiagonal = rowitemDiagonal;
    this.rowitemImgProfile = rowitemImgProfile;
    this.rowitemInfoContainer = rowitemInfoContainer;
    this.rowitemLeftBackground = rowitemLeftBackground;
    this.rowitemProfileContainer = rowitemProfileContainer;
    this.rowitemToolbar = rowitemToolbar;
    this.rowitemTxtEmailid = rowitemTxtEmailid;
    this.rowitemTxtGeup = rowitemTxtGeup;
    this.rowitemTxtInstructor = rowitemTxtInstructor;
    this.rowitemTxtName = rowitemTxtName;
    this.rowitemTxtPosition = rowitemTxtPosition;
  }

  /**
   * Returns the narrowed RelativeLayout type rather than View, so callers can use layout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams and the returned
   * root is detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it. With false, parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false because LayoutInflater returns the parent instead of the new view
    // when asked to attach, which would hand bind the wrong root and break its cast.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the same order as the constructor arguments, and the first failure ends
   * the search. So when rowitem_btn_delete and rowitem_txt_name are both absent, only
   * rowitem_btn_delete appears in the exception.
   */
  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Storing each ID before its lookup is what lets the code after the block name the view that
      // was not found.
      id = R.id.rowitem_belt;
      ImageView rowitemBelt = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBelt == null) {
        break missingId;
      }

      id = R.id.rowitem_btn_anchor;
      View rowitemBtnAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnAnchor == null) {
        break missingId;
      }

      id = R.id.rowitem_btn_delegate;
      ImageView rowitemBtnDelegate = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnDelegate == null) {
        break missingId;
      }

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

      id = R.id.rowitem_btn_instructor;
      ImageView rowitemBtnInstructor = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnInstructor == null) {
        break missingId;
      }

      id = R.id.rowitem_btn_transfer;
      ImageView rowitemBtnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rowitemBtnTransfer == null) {
        break missingId;
      }

      id = R.id.rowitem_container;
      RelativeLayout rowitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowitemContainer == null) {
        break missingId;
      }

      id = R.id.rowitem_diagonal;
      DiagonalView rowitemDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (rowitemDiagonal == null) {
        break missingId;
      }

      id = R.id.rowitem_img_profile;
      CircleImageView rowitemImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (rowitemImgProfile == null) {
        break missingId;
      }

      id = R.id.rowitem_info_container;
      ConstraintLayout rowitemInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowitemInfoContainer == null) {
        break missingId;
      }

      id = R.id.rowitem_left_background;
      View rowitemLeftBackground = ViewBindings.findChildViewById(rootView, id);
      if (rowitemLeftBackground == null) {
        break missingId;
      }

      id = R.id.rowitem_profile_container;
      RelativeLayout rowitemProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowitemProfileContainer == null) {
        break missingId;
      }

      id = R.id.rowitem_toolbar;
      LinearLayout rowitemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rowitemToolbar == null) {
        break missingId;
      }

      id = R.id.rowitem_txt_emailid;
      TextView rowitemTxtEmailid = ViewBindings.findChildViewById(rootView, id);
      if (rowitemTxtEmailid == null) {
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

      id = R.id.rowitem_txt_position;
      TextView rowitemTxtPosition = ViewBindings.findChildViewById(rootView, id);
      if (rowitemTxtPosition == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new RowItemBinding((RelativeLayout) rootView, rowitemBelt, rowitemBtnAnchor,
          rowitemBtnDelegate, rowitemBtnDelete, rowitemBtnGeup, rowitemBtnInstructor,
          rowitemBtnTransfer, rowitemContainer, rowitemDiagonal, rowitemImgProfile,
          rowitemInfoContainer, rowitemLeftBackground, rowitemProfileContainer, rowitemToolbar,
          rowitemTxtEmailid, rowitemTxtGeup, rowitemTxtInstructor, rowitemTxtName,
          rowitemTxtPosition);
    }
    // getResourceName gives the package:type/entry form, so a missing rowitem_belt ends the
    // message with br.com.dortetia.umyangkwantraining:id/rowitem_belt. This local may share the
    // label's name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
