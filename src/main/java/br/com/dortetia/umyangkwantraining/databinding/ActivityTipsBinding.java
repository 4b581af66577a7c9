/*
 * Maps the views of the activity_tips layout onto typed final fields. An inflate method builds the
 * tree and passes its root to bind, or a caller passes an existing root to bind directly. bind
 * looks up each required id in order and throws a NullPointerException naming the first one it
 * cannot find. tipsContainer is the one field that is not looked up: it is the root itself, so it
 * and getRoot return the same RelativeLayout. The photo must be a CircleImageView and the forward
 * button a Material FloatingActionButton, or the typed assignments fail.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tipsBack;

  /**
   * The same object as rootView. bind assigns it from the cast root instead of from a lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout tipsContainer;

  @NonNull
  public final CheckBox tipsDonotShow;

  @NonNull
  public final TextView tipsGraduation;

  @NonNull
  public final TextView tipsId;

  @NonNull
  public final TextView tipsName;

  @NonNull
  public final CircleImageView tipsPhoto;

  @NonNull
  public final ProgressBar tipsProgress;

  /**
   * The Material FloatingActionButton from com.google.android.material. A view of a different
   * button class under tips_right makes the typed assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton tipsRight;

  /**
   * Kept as a plain View, so whatever widget the layout uses here, callers see only View methods.
   */
  @NonNull
  public final View tipsSwiper;

  @NonNull
  public final TextView tipsText;

  /**
   * bind passes the same RelativeLayout as both rootView and tipsContainer.
   */
  private ActivityTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tipsBack,
      @NonNull RelativeLayout tipsContainer, @NonNull CheckBox tipsDonotShow,
      @NonNull TextView tipsGraduation, @NonNull TextView tipsId, @NonNull TextView tipsName,
      @NonNull CircleImageView tipsPhoto, @NonNull ProgressBar tipsProgress,
      @NonNull FloatingActionButton tipsRight, @NonNull View tipsSwiper,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsBack = tipsBack;
    this.tipsContainer = tipsContainer;
    this.tipsDonotShow = tipsDonotShow;
    this.tipsGraduation = tipsGraduation;
    this.tipsId = tipsId;
    this.tipsName = tipsName;
    this.tipsPhoto = tipsPhoto;
    this.tipsProgress = tipsProgress;
    this.tipsRight = tipsRight;
    this.tipsSwiper = tipsSwiper;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, and only the first missing id is reported.
    missingId: {
      id = R.id.tips_back;
      ImageView tipsBack = ViewBindings.findChildViewById(rootView, id);
      if (tipsBack == null) {
        break missingId;
      }

      // This cast runs after tips_back is found and before any later lookup. A root that is not a
      // RelativeLayout throws a ClassCastException here, even if a later view is also missing.
      RelativeLayout tipsContainer = (RelativeLayout) rootView;

      id = R.id.tips_donot_show;
      CheckBox tipsDonotShow = ViewBindings.findChildViewById(rootView, id);
      if (tipsDonotShow == null) {
        break missingId;
      }

      id = R.id.tips_graduation;
      TextView tipsGraduation = ViewBindings.findChildViewById(rootView, id);
      if (tipsGraduation == null) {
        break missingId;
      }

      id = R.id.tips_id;
      TextView tipsId = ViewBindings.findChildViewById(rootView, id);
      if (tipsId == null) {
        break missingId;
      }

      id = R.id.tips_name;
      TextView tipsName = ViewBindings.findChildViewById(rootView, id);
      if (tipsName == null) {
        break missingId;
      }

      id = R.id.tips_photo;
      CircleImageView tipsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tipsPhoto == null) {
        break missingId;
      }

      id = R.id.tips_progress;
      ProgressBar tipsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tipsProgress == null) {
        break missingId;
      }

      id = R.id.tips_right;
      FloatingActionButton tipsRight = ViewBindings.findChildViewById(rootView, id);
      if (tipsRight == null) {
        break missingId;
      }

      id = R.id.tips_swiper;
      View tipsSwiper = ViewBindings.findChildViewById(rootView, id);
      if (tipsSwiper == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new ActivityTipsBinding((RelativeLayout) rootView, tipsBack, tipsContainer,
          tipsDonotShow, tipsGraduation, tipsId, tipsName, tipsPhoto, tipsProgress, tipsRight,
          tipsSwiper, tipsText);
    }
    // Converts the failing int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
