/*
 * Binds activity_school. inflate builds the tree, and bind looks up the four child views in order,
 * stores them in a new instance, and throws a NullPointerException naming the first absent ID if
 * any lookup fails. Instances come only from bind, so all four fields are set on every object
 * obtained.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout '<code>activity_school.xml</code>'.
 */
public final class ActivitySchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView schoolAddButton;

  @NonNull
  public final ImageView schoolBtnBack;

  @NonNull
  public final EditText schoolInfo;

  @NonNull
  public final CircleImageView schoolUpdateButton;

  /**
   * Private; bind calls it only after each of the four lookups has returned a view.
   */
  private ActivitySchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView schoolAddButton, @NonNull ImageView schoolBtnBack,
      @NonNull EditText schoolInfo, @NonNull CircleImageView schoolUpdateButton) {
    this.rootView = rootView;
    this.schoolAddButton = schoolAddButton;
    this.schoolBtnBack = schoolBtnBack;
    this.schoolInfo = schoolInfo;
    this.schoolUpdateButton = schoolUpdateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the layout's root is the return value. The parent, if given, only
    // supplies layout parameters, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.school_add_button;
      CircleImageView schoolAddButton = ViewBindings.findChildViewById(rootView, id);
      if (schoolAddButton == null) {
        break missingId;
      }

      id = R.id.school_btn_back;
      ImageView schoolBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (schoolBtnBack == null) {
        break missingId;
      }

      // schoolInfo is declared as EditText, so the view under this ID must be an EditText or a
      // subclass, or this assignment throws ClassCastException.
      id = R.id.school_info;
      EditText schoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfo == null) {
        break missingId;
      }

      id = R.id.school_update_button;
      CircleImageView schoolUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (schoolUpdateButton == null) {
        break missingId;
      }

      // The cast needs the top element of activity_school to be a ConstraintLayout.
      return new ActivitySchoolBinding((ConstraintLayout) rootView, schoolAddButton, schoolBtnBack,
          schoolInfo, schoolUpdateButton);
    }
    // Reached only by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
