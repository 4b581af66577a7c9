/*
 * Inflates or wraps the dialog_infowindow layout, a RelativeLayout holding thirteen required child
 * views: five TextViews, five ImageViews, a plain View, a LinearLayout and a ConstraintLayout.
 * Control runs from either inflate overload into bind, which looks up every child by id in a fixed
 * order and builds the instance only when all are found. The first lookup that returns null stops
 * the sequence, and the method throws with that view's resource name, so every public field of a
 * returned instance is non-null.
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

public final class DialogInfowindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bubbleAddress;

  @NonNull
  public final ImageView bubbleBtnCopy;

  @NonNull
  public final ImageView bubbleBtnDelete;

  @NonNull
  public final ImageView bubbleBtnNavigate;

  @NonNull
  public final ImageView bubbleBtnShare;

  @NonNull
  public final TextView bubbleDescription;

  /**
   * Typed as plain View, so it can be any view class in the layout, and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View bubbleDivider;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final TextView bubblePhones;

  @NonNull
  public final TextView bubbleSubdescription;

  @NonNull
  public final TextView bubbleTitle;

  @NonNull
  public final LinearLayout bubbleToolbar;

  /**
   * Typed as ConstraintLayout even though its id and name are linearLayout; the lookup in bind
   * assigns it to that type.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private DialogInfowindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bubbleAddress,
      @NonNull ImageView bubbleBtnCopy, @NonNull ImageView bubbleBtnDelete,
      @NonNull ImageView bubbleBtnNavigate, @NonNull ImageView bubbleBtnShare,
      @NonNull TextView bubbleDescription, @NonNull View bubbleDivider,
      @NonNull ImageView bubbleImage, @NonNull TextView bubblePhones,
      @NonNull TextView bubbleSubdescription, @NonNull TextView bubbleTitle,
      @NonNull LinearLayout bubbleToolbar, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.bubbleAddress = bubbleAddress;
    this.bubbleBtnCopy = bubbleBtnCopy;
    this.bubbleBtnDelete = bubbleBtnDelete;
    this.bubbleBtnNavigate = bubbleBtnNavigate;
    this.bubbleBtnShare = bubbleBtnShare;
    this.bubbleDescription = bubbleDescription;
    this.bubbleDivider = bubbleDivider;
    this.bubbleImage = bubbleImage;
    this.bubblePhones = bubblePhones;
    this.bubbleSubdescription = bubbleSubdescription;
    this.bubbleTitle = bubbleTitle;
    this.bubbleToolbar = bubbleToolbar;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so root is always the layout's RelativeLayout and
    // not the parent, which the cast in bind would otherwise receive.
    View root = inflater.inflate(R.layout.dialog_infowindow, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfowindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so the message names only the earliest missing view. If
    // both bubble_title and bubble_toolbar are absent, id still holds bubble_title when the block
    // is left.
    missingId: {
      id = R.id.bubble_address;
      TextView bubbleAddress = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAddress == null) {
        break missingId;
      }

      id = R.id.bubble_btn_copy;
      ImageView bubbleBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBtnCopy == null) {
        break missingId;
      }

      id = R.id.bubble_btn_delete;
      ImageView bubbleBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBtnDelete == null) {
        break missingId;
      }

      id = R.id.bubble_btn_navigate;
      ImageView bubbleBtnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBtnNavigate == null) {
        break missingId;
      }

      id = R.id.bubble_btn_share;
      ImageView bubbleBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBtnShare == null) {
        break missingId;
      }

      id = R.id.bubble_description;
      TextView bubbleDescription = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDescription == null) {
        break missingId;
      }

      id = R.id.bubble_divider;
      View bubbleDivider = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDivider == null) {
        break missingId;
      }

      id = R.id.bubble_image;
      ImageView bubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImage == null) {
        break missingId;
      }

      id = R.id.bubble_phones;
      TextView bubblePhones = ViewBindings.findChildViewById(rootView, id);
      if (bubblePhones == null) {
        break missingId;
      }

      id = R.id.bubble_subdescription;
      TextView bubbleSubdescription = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSubdescription == null) {
        break missingId;
      }

      id = R.id.bubble_title;
      TextView bubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitle == null) {
        break missingId;
      }

      id = R.id.bubble_toolbar;
      // A view found under this id whose class is not LinearLayout fails with ClassCastException
      // on assignment, rather than reaching the missing-view path.
      LinearLayout bubbleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleToolbar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast assumes the layout's top
      // view is a RelativeLayout.
      return new DialogInfowindowBinding((RelativeLayout) rootView, bubbleAddress, bubbleBtnCopy,
          bubbleBtnDelete, bubbleBtnNavigate, bubbleBtnShare, bubbleDescription, bubbleDivider,
          bubbleImage, bubblePhones, bubbleSubdescription, bubbleTitle, bubbleToolbar,
          linearLayout);
    }
    // id now holds the failed lookup, which getResourceName turns into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
