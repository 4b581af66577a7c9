/*
 * Binds the genealogy_node layout, a RelativeLayout holding an arrow, a belt image, a
 * change-instructor image, geup and name texts, and a circular photo inside its own
 * RelativeLayout. inflate builds the tree and passes it to bind. bind finds the seven children one
 * after another and throws with the resource name of the first missing one. Otherwise the private
 * constructor stores them in final public fields read directly by callers. getRoot and
 * genealogynodeContainer return the same root.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GenealogyNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView genealogynodeArrow;

  @NonNull
  public final ImageView genealogynodeBelt;

  @NonNull
  public final ImageView genealogynodeBtnChangeInstructor;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout genealogynodeContainer;

  @NonNull
  public final TextView genealogynodeGeup;

  @NonNull
  public final TextView genealogynodeName;

  @NonNull
  public final CircleImageView genealogynodePhoto;

  /**
   * Unlike genealogynodeContainer, this is a separate child RelativeLayout found by its own ID,
   * distinct from the root.
   */
  @NonNull
  public final RelativeLayout genealogynodePhotoContainer;

  private GenealogyNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView genealogynodeArrow, @NonNull ImageView genealogynodeBelt,
      @NonNull ImageView genealogynodeBtnChangeInstructor,
      @NonNull RelativeLayout genealogynodeContainer, @NonNull TextView genealogynodeGeup,
      @NonNull TextView genealogynodeName, @NonNull CircleImageView genealogynodePhoto,
      @NonNull RelativeLayout genealogynodePhotoContainer) {
    this.rootView = rootView;
    this.genealogynodeArrow = genealogynodeArrow;
    this.genealogynodeBelt = genealogynodeBelt;
    this.genealogynodeBtnChangeInstructor = genealogynodeBtnChangeInstructor;
    this.genealogynodeContainer = genealogynodeContainer;
    this.genealogynodeGeup = genealogynodeGeup;
    this.genealogynodeName = genealogynodeName;
    this.genealogynodePhoto = genealogynodePhoto;
    this.genealogynodePhotoContainer = genealogynodePhotoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenealogyNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenealogyNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-based layout params. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.genealogy_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenealogyNodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Order is arrow, belt, change-instructor, geup, name, photo, photo container. The first
    // absent one in that order is the one named in the error.
    missingId: {
      id = R.id.genealogynode_arrow;
      ImageView genealogynodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeArrow == null) {
        break missingId;
      }

      id = R.id.genealogynode_belt;
      ImageView genealogynodeBelt = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeBelt == null) {
        break missingId;
      }

      id = R.id.genealogynode_btn_change_instructor;
      ImageView genealogynodeBtnChangeInstructor = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeBtnChangeInstructor == null) {
        break missingId;
      }

      // Cast after three successful lookups: a non-RelativeLayout root throws ClassCastException
      // here, before geup, name or photo are checked.
      RelativeLayout genealogynodeContainer = (RelativeLayout) rootView;

      id = R.id.genealogynode_geup;
      TextView genealogynodeGeup = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeGeup == null) {
        break missingId;
      }

      id = R.id.genealogynode_name;
      TextView genealogynodeName = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeName == null) {
        break missingId;
      }

      id = R.id.genealogynode_photo;
      // The found view is assigned directly as a CircleImageView, so a view with this ID of
      // another class throws ClassCastException at this line.
      CircleImageView genealogynodePhoto = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodePhoto == null) {
        break missingId;
      }

      id = R.id.genealogynode_photo_container;
      RelativeLayout genealogynodePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodePhotoContainer == null) {
        break missingId;
      }

      return new GenealogyNodeBinding((RelativeLayout) rootView, genealogynodeArrow,
          genealogynodeBelt, genealogynodeBtnChangeInstructor, genealogynodeContainer,
          genealogynodeGeup, genealogynodeName, genealogynodePhoto, genealogynodePhotoContainer);
    }
    // id still holds the failing ID, for example package:id/genealogynode_photo_container when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
