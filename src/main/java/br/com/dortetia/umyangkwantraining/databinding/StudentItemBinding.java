/*
 * Holds typed references to the views of the student_item layout: a CardView row with a profile
 * image, three text fields and three action images. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or call bind directly on a view that is
 * already inflated. bind looks each required child up once and stops at the first one it cannot
 * find. The resulting object keeps the found references, so later code reaches them without
 * searching the hierarchy again. The root CardView is stored twice, as rootView for getRoot and as
 * rowitemContainer.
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

public final class StudentItemBinding implements ViewBinding {
  /**
   * Same object as rowitemContainer; reached from outside only through getRoot.
   */
  @NonNull private final CardView rootView;

  /**
   * Like every public view field here, set once in the constructor and never reassigned.
   */
  @NonNull public final ImageView rowitemBtnDelete;

  @NonNull public final ImageView rowitemBtnGeup;

  @NonNull public final ImageView rowitemBtnTransfer;

  @NonNull public final CardView rowitemContainer;

  @NonNull public final CircleImageView rowitemImgProfile;

  @NonNull public final RelativeLayout rowitemProfileContainer;

  @NonNull public final RelativeLayout rowitemToolbar;

  @NonNull public final TextView rowitemTxtGeup;

  @NonNull public final TextView rowitemTxtInstructor;

  @NonNull public final TextView rowitemTxtName;

  /**
   * Private, so instances are built only by bind, after each child lookup has returned a view.
   */
  private StudentItemBinding(
      @NonNull CardView rootView,
      @NonNull ImageView rowitemBtnDelete,
      @NonNull ImageView rowitemBtnGeup,
      @NonNull ImageView rowitemBtnTransfer,
      @NonNull CardView rowitemContainer,
      @NonNull CircleImageView rowitemImgProfile,
      @NonNull RelativeLayout rowitemProfileContainer,
      @NonNull RelativeLayout rowitemToolbar,
      @NonNull TextView rowitemTxtGeup,
      @NonNull TextView rowitemTxtInstructor,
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

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the concrete root type without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static StudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, so bind
    // receives the CardView; the parent only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.student_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and breaks out at the first one that is absent, so when
   * several are missing the order decides which ID the error names.
   */
  @NonNull
  public static StudentItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      // The container is the root itself and is cast, not looked up. A root that is not a CardView
      // throws ClassCastException here, but only after the three image lookups above have
      // succeeded.
      CardView rowitemContainer = (CardView) rootView;

      id = R.id.rowitem_img_profile;
      CircleImageView rowitemImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (rowitemImgProfile == null) {
        break missingId;
      }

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

      // rowitemContainer fills both the rootView and the rowitemContainer parameters.
      return new StudentItemBinding(rowitemContainer, rowitemBtnDelete, rowitemBtnGeup,
          rowitemBtnTransfer, rowitemContainer, rowitemImgProfile, rowitemProfileContainer,
          rowitemToolbar, rowitemTxtGeup, rowitemTxtInstructor, rowitemTxtName);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // delete and geup are found but rowitem_btn_transfer is absent, getResourceName returns a name
    // in package:type/entry form, so the message ends in id/rowitem_btn_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
