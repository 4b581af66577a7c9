/*
 * Binds the profile screen layout to typed fields. inflate builds the R.layout.activity_profile
 * tree, then bind walks it once: it looks up twenty views by ID and wraps the two included
 * sections, header and toolbar, in their own binding objects. The constructor is private, so each
 * instance comes from bind, either directly or through inflate, and every field is set once an
 * object exists. getRoot gives the top of the bound tree. If any expected view is absent, no
 * binding is created and a NullPointerException names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per ID, fixed at construction, so views added to or replaced in the
 * tree later are not reflected in these fields.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed as RelativeLayout to match the cast in bind and reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profileBtnSend;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final DiscreteScrollView profileGeup;

  @NonNull
  public final TextView profileGeupDescription;

  @NonNull
  public final View profileGeupDivider;

  @NonNull
  public final TextView profileGeupTitle;

  @NonNull
  public final ImageView profileImInstructor;

  @NonNull
  public final TextView profileImInstructorDescription;

  @NonNull
  public final View profileImInstructorDivider;

  @NonNull
  public final TextView profileImInstructorTitle;

  @NonNull
  public final TextView profileInstructor;

  @NonNull
  public final LinearLayout profileInstructorContainer;

  @NonNull
  public final TextView profileInstructorGeup;

  @NonNull
  public final View profileMyInstructorDivider;

  @NonNull
  public final TextView profileMyInstructorTitle;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircleImageView profileNameEdit;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final CircleImageView profilePhotoEdit;

  @NonNull
  public final ObservableScrollView profileScroll;

  /**
   * A nested binding for an included sub-layout rather than a single view; its own fields reach
   * the views inside the header.
   */
  @NonNull
  public final AppOthersHeaderBinding sessionHeader;

  /**
   * Also a nested binding; the toolbar's inner views are reached one level deeper through this
   * object's fields.
   */
  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  /**
   * Private, so only bind can build an instance, and it does so only after every lookup has
   * succeeded; the constructor stores references and checks nothing itself.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView profileBtnSend, @NonNull TextView profileEmail,
      @NonNull DiscreteScrollView profileGeup, @NonNull TextView profileGeupDescription,
      @NonNull View profileGeupDivider, @NonNull TextView profileGeupTitle,
      @NonNull ImageView profileImInstructor, @NonNull TextView profileImInstructorDescription,
      @NonNull View profileImInstructorDivider, @NonNull TextView profileImInstructorTitle,
      @NonNull TextView profileInstructor, @NonNull LinearLayout profileInstructorContainer,
      @NonNull TextView profileInstructorGeup, @NonNull View profileMyInstructorDivider,
      @NonNull TextView profileMyInstructorTitle, @NonNull TextView profileName,
      @NonNull CircleImageView profileNameEdit, @NonNull CircleImageView profilePhoto,
      @NonNull CircleImageView profilePhotoEdit, @NonNull ObservableScrollView profileScroll,
      @NonNull AppOthersHeaderBinding sessionHeader, @NonNull AppMainToolbarBinding sessionToolbar) {
    this.rootView = rootView;
    this.profileBtnSend = profileBtnSend;
    this.profileEmail = profileEmail;
    this.profileGeup = profileGeup;
    this.profileGeupDescription = profileGeupDescription;
    this.profileGeupDivider = profileGeupDivider;
    this.profileGeupTitle = profileGeupTitle;
    this.profileImInstructor = profileImInstructor;
    this.profileImInstructorDescription = profileImInstructorDescription;
    this.profileImInstructorDivider = profileImInstructorDivider;
    this.profileImInstructorTitle = profileImInstructorTitle;
    this.profileInstructor = profileInstructor;
    this.profileInstructorContainer = profileInstructorContainer;
    this.profileInstructorGeup = profileInstructorGeup;
    this.profileMyInstructorDivider = profileMyInstructorDivider;
    this.profileMyInstructorTitle = profileMyInstructorTitle;
    this.profileName = profileName;
    this.profileNameEdit = profileNameEdit;
    this.profilePhoto = profilePhoto;
    this.profilePhotoEdit = profilePhotoEdit;
    this.profileScroll = profileScroll;
    this.sessionHeader = sessionHeader;
    this.sessionToolbar = sessionToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the XML root have no container to resolve
   * against.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned view is the layout's own root, not the
    // parent; a non-null parent still supplies LayoutParams. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_profile tree. Lookups run in a fixed order, so when several
   * views are missing only the first in that order is reported.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // A break out of this block is the only way to reach the exception below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.profile_btn_send;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the ID. The result is cast to the declared type, so a view of
      // another class throws ClassCastException at this assignment.
      CircleImageView profileBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnSend == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_geup;
      DiscreteScrollView profileGeup = ViewBindings.findChildViewById(rootView, id);
      if (profileGeup == null) {
        break missingId;
      }

      id = R.id.profile_geup_description;
      TextView profileGeupDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileGeupDescription == null) {
        break missingId;
      }

      id = R.id.profile_geup_divider;
      View profileGeupDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileGeupDivider == null) {
        break missingId;
      }

      id = R.id.profile_geup_title;
      TextView profileGeupTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileGeupTitle == null) {
        break missingId;
      }

      id = R.id.profile_im_instructor;
      ImageView profileImInstructor = ViewBindings.findChildViewById(rootView, id);
      if (profileImInstructor == null) {
        break missingId;
      }

      id = R.id.profile_im_instructor_description;
      TextView profileImInstructorDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileImInstructorDescription == null) {
        break missingId;
      }

      id = R.id.profile_im_instructor_divider;
      View profileImInstructorDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileImInstructorDivider == null) {
        break missingId;
      }

      id = R.id.profile_im_instructor_title;
      TextView profileImInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileImInstructorTitle == null) {
        break missingId;
      }

      id = R.id.profile_instructor;
      TextView profileInstructor = ViewBindings.findChildViewById(rootView, id);
      if (profileInstructor == null) {
        break missingId;
      }

      id = R.id.profile_instructor_container;
      LinearLayout profileInstructorContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInstructorContainer == null) {
        break missingId;
      }

      id = R.id.profile_instructor_geup;
      TextView profileInstructorGeup = ViewBindings.findChildViewById(rootView, id);
      if (profileInstructorGeup == null) {
        break missingId;
      }

      id = R.id.profile_my_instructor_divider;
      View profileMyInstructorDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileMyInstructorDivider == null) {
        break missingId;
      }

      id = R.id.profile_my_instructor_title;
      TextView profileMyInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMyInstructorTitle == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_name_edit;
      CircleImageView profileNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileNameEdit == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      CircleImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_edit;
      CircleImageView profilePhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoEdit == null) {
        break missingId;
      }

      id = R.id.profile_scroll;
      ObservableScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.session_header;
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      // Any exception from AppOthersHeaderBinding.bind propagates from here unchanged, before the
      // toolbar is looked up, and skips the missing-ID message below.
      AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      // Reached only when all twenty-two lookups found a view. The cast requires the top element
      // of activity_profile to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityProfileBinding((RelativeLayout) rootView, profileBtnSend, profileEmail,
          profileGeup, profileGeupDescription, profileGeupDivider, profileGeupTitle,
          profileImInstructor, profileImInstructorDescription, profileImInstructorDivider,
          profileImInstructorTitle, profileInstructor, profileInstructorContainer,
          profileInstructorGeup, profileMyInstructorDivider, profileMyInstructorTitle, profileName,
          profileNameEdit, profilePhoto, profilePhotoEdit, profileScroll, binding_sessionHeader,
          binding_sessionToolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry form. For example, an absent profile_email gives a message ending in
    // id/profile_email.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; no binding object exists in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
