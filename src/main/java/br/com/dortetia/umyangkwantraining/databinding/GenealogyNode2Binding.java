/*
 * Binds the genealogy_node2 layout, a RelativeLayout node with a circular photo, name and geup
 * text, a belt image, a contrast view and a ToggleImageView. inflate builds the tree and delegates
 * to bind. bind resolves the six children in a fixed order and throws a NullPointerException
 * naming the first absent ID. When all are present, the private constructor keeps every reference
 * in final public fields. genealogynodeContainer and getRoot both return the root layout itself.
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
import br.com.dortetia.umyangkwantraining.views.ToggleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GenealogyNode2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView genealogynodeBelt;

  /**
   * Not a child view: this is the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout genealogynodeContainer;

  @NonNull
  public final View genealogynodeContrast;

  @NonNull
  public final TextView genealogynodeGeup;

  @NonNull
  public final TextView genealogynodeName;

  /**
   * The typed lookup in bind assigns the found view straight to this type, so a view with this ID
   * of another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CircleImageView genealogynodePhoto;

  @NonNull
  public final ToggleImageView genealogynodeToggle;

  private GenealogyNode2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView genealogynodeBelt, @NonNull RelativeLayout genealogynodeContainer,
      @NonNull View genealogynodeContrast, @NonNull TextView genealogynodeGeup,
      @NonNull TextView genealogynodeName, @NonNull CircleImageView genealogynodePhoto,
      @NonNull ToggleImageView genealogynodeToggle) {
    this.rootView = rootView;
    this.genealogynodeBelt = genealogynodeBelt;
    this.genealogynodeContainer = genealogynodeContainer;
    this.genealogynodeContrast = genealogynodeContrast;
    this.genealogynodeGeup = genealogynodeGeup;
    this.genealogynodeName = genealogynodeName;
    this.genealogynodePhoto = genealogynodePhoto;
    this.genealogynodeToggle = genealogynodeToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenealogyNode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenealogyNode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only. The explicit addView below performs the
    // attach, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.genealogy_node2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenealogyNode2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Order is belt, contrast, geup, name, photo, toggle. If both name and photo are missing, only
    // genealogynode_name is reported.
    missingId: {
      id = R.id.genealogynode_belt;
      ImageView genealogynodeBelt = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeBelt == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout but has a belt
      // child throws ClassCastException before any later child is checked.
      RelativeLayout genealogynodeContainer = (RelativeLayout) rootView;

      id = R.id.genealogynode_contrast;
      View genealogynodeContrast = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeContrast == null) {
        break missingId;
      }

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
      CircleImageView genealogynodePhoto = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodePhoto == null) {
        break missingId;
      }

      id = R.id.genealogynode_toggle;
      // The same typed-assignment rule applies: a view with this ID must be a ToggleImageView or
      // the assignment throws ClassCastException.
      ToggleImageView genealogynodeToggle = ViewBindings.findChildViewById(rootView, id);
      if (genealogynodeToggle == null) {
        break missingId;
      }

      return new GenealogyNode2Binding((RelativeLayout) rootView, genealogynodeBelt,
          genealogynodeContainer, genealogynodeContrast, genealogynodeGeup, genealogynodeName,
          genealogynodePhoto, genealogynodeToggle);
    }
    // id holds the last ID assigned before the break, giving a message such as Missing required
    // view with ID: package:id/genealogynode_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
