/*
 * Binds the views of the user_item card layout to typed final fields, so list code reaches each
 * button, text and image without doing its own lookups. inflate builds the layout from the
 * inflater and passes the root to bind. bind looks up each required id in turn and builds the
 * object only when all twenty are found; otherwise it throws, naming the first absent id. The card
 * root is kept private and returned by getRoot, as ViewBinding requires.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handles to the views of the user_item layout; every field is non-null once bind()
 * returns.
 */
public final class UserItemBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the root view to CardView, so the layout root must be a card.
   */
  @NonNull private final CardView rootView;

  /**
   * Ten ImageView handles follow, in the same order that bind looks them up and the constructor
   * takes them.
   */
  @NonNull public final ImageView useritemBelt;

  @NonNull public final ImageView useritemBtnAds;

  @NonNull public final ImageView useritemBtnBan;

  @NonNull public final ImageView useritemBtnCurriculum;

  @NonNull public final ImageView useritemBtnDelete;

  @NonNull public final ImageView useritemBtnGeup;

  @NonNull public final ImageView useritemBtnInstructor;

  @NonNull public final ImageView useritemBtnMessage;

  @NonNull public final ImageView useritemBtnPlayVideo;

  @NonNull public final ImageView useritemBtnType;

  /**
   * The only field of a library type. bind's lookup is typed to CircleImageView, so a view of
   * another class under this id fails at the assignment.
   */
  @NonNull public final CircleImageView useritemImgProfile;

  /**
   * Nine TextView handles for the card's texts close the list.
   */
  @NonNull public final TextView useritemTxtDescription;

  @NonNull public final TextView useritemTxtEmail;

  @NonNull public final TextView useritemTxtInstructor;

  @NonNull public final TextView useritemTxtIsInstructor;

  @NonNull public final TextView useritemTxtLastConnection;

  @NonNull public final TextView useritemTxtName;

  @NonNull public final TextView useritemTxtParent;

  @NonNull public final TextView useritemTxtPosition;

  @NonNull public final TextView useritemTxtVersion;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private UserItemBinding(
      @NonNull CardView rootView,
      @NonNull ImageView useritemBelt,
      @NonNull ImageView useritemBtnAds,
      @NonNull ImageView useritemBtnBan,
      @NonNull ImageView useritemBtnCurriculum,
      @NonNull ImageView useritemBtnDelete,
      @NonNull ImageView useritemBtnGeup,
      @NonNull ImageView useritemBtnInstructor,
      @NonNull ImageView useritemBtnMessage,
      @NonNull ImageView useritemBtnPlayVideo,
      @NonNull ImageView useritemBtnType,
      @NonNull CircleImageView useritemImgProfile,
      @NonNull TextView useritemTxtDescription,
      @NonNull TextView useritemTxtEmail,
      @NonNull TextView useritemTxtInstructor,
      @NonNull TextView useritemTxtIsInstructor,
      @NonNull TextView useritemTxtLastConnection,
      @NonNull TextView useritemTxtName,
      @NonNull TextView useritemTxtParent,
      @NonNull TextView useritemTxtPosition,
      @NonNull TextView useritemTxtVersion) {
    // Plain stores into final fields, so a binding never points at other views after construction.
    this.rootView = rootView;
    this.useritemBelt = useritemBelt;
    this.useritemBtnAds = useritemBtnAds;
    this.useritemBtnBan = useritemBtnBan;
    this.useritemBtnCurriculum = useritemBtnCurriculum;
    this.useritemBtnDelete = useritemBtnDelete;
    this.useritemBtnGeup = useritemBtnGeup;
    this.useritemBtnInstructor = useritemBtnInstructor;
    this.useritemBtnMessage = useritemBtnMessage;
    this.useritemBtnPlayVideo = useritemBtnPlayVideo;
    this.useritemBtnType = useritemBtnType;
    this.useritemImgProfile = useritemImgProfile;
    this.useritemTxtDescription = useritemTxtDescription;
    this.useritemTxtEmail = useritemTxtEmail;
    this.useritemTxtInstructor = useritemTxtInstructor;
    this.useritemTxtIsInstructor = useritemTxtIsInstructor;
    this.useritemTxtLastConnection = useritemTxtLastConnection;
    this.useritemTxtName = useritemTxtName;
    this.useritemTxtParent = useritemTxtParent;
    this.useritemTxtPosition = useritemTxtPosition;
    this.useritemTxtVersion = useritemTxtVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is the same view inflate created.
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand below.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // A labelled block: each failed lookup breaks past the return to the throw below, with id
    // still holding the missing one.
    missingId: {
      // Lookups run in field order, so when several ids are absent, the first one in this order is
      // reported.
      id = R.id.useritem_belt;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id.
      ImageView useritemBelt = ViewBindings.findChildViewById(rootView, id);
      if (useritemBelt == null) {
        break missingId;
      }

      id = R.id.useritem_btn_ads;
      ImageView useritemBtnAds = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnAds == null) {
        break missingId;
      }

      id = R.id.useritem_btn_ban;
      ImageView useritemBtnBan = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnBan == null) {
        break missingId;
      }

      id = R.id.useritem_btn_curriculum;
      ImageView useritemBtnCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnCurriculum == null) {
        break missingId;
      }

      id = R.id.useritem_btn_delete;
      ImageView useritemBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnDelete == null) {
        break missingId;
      }

      id = R.id.useritem_btn_geup;
      ImageView useritemBtnGeup = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnGeup == null) {
        break missingId;
      }

      id = R.id.useritem_btn_instructor;
      ImageView useritemBtnInstructor = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnInstructor == null) {
        break missingId;
      }

      id = R.id.useritem_btn_message;
      ImageView useritemBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnMessage == null) {
        break missingId;
      }

      id = R.id.useritem_btn_play_video;
      ImageView useritemBtnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnPlayVideo == null) {
        break missingId;
      }

      id = R.id.useritem_btn_type;
      ImageView useritemBtnType = ViewBindings.findChildViewById(rootView, id);
      if (useritemBtnType == null) {
        break missingId;
      }

      // The result is cast to the variable's type at this assignment, so a plain ImageView here
      // throws ClassCastException instead of reaching the missing-id throw.
      id = R.id.useritem_img_profile;
      CircleImageView useritemImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (useritemImgProfile == null) {
        break missingId;
      }

      id = R.id.useritem_txt_description;
      TextView useritemTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtDescription == null) {
        break missingId;
      }

      id = R.id.useritem_txt_email;
      TextView useritemTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtEmail == null) {
        break missingId;
      }

      id = R.id.useritem_txt_instructor;
      TextView useritemTxtInstructor = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtInstructor == null) {
        break missingId;
      }

      id = R.id.useritem_txt_is_instructor;
      TextView useritemTxtIsInstructor = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtIsInstructor == null) {
        break missingId;
      }

      id = R.id.useritem_txt_last_connection;
      TextView useritemTxtLastConnection = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtLastConnection == null) {
        break missingId;
      }

      id = R.id.useritem_txt_name;
      TextView useritemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtName == null) {
        break missingId;
      }

      id = R.id.useritem_txt_parent;
      TextView useritemTxtParent = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtParent == null) {
        break missingId;
      }

      id = R.id.useritem_txt_position;
      TextView useritemTxtPosition = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtPosition == null) {
        break missingId;
      }

      id = R.id.useritem_txt_version;
      TextView useritemTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (useritemTxtVersion == null) {
        break missingId;
      }

      // The root is cast last; it throws ClassCastException if the layout root is not a CardView.
      return new UserItemBinding((CardView) rootView, useritemBelt, useritemBtnAds, useritemBtnBan,
          useritemBtnCurriculum, useritemBtnDelete, useritemBtnGeup, useritemBtnInstructor,
          useritemBtnMessage, useritemBtnPlayVideo, useritemBtnType, useritemImgProfile,
          useritemTxtDescription, useritemTxtEmail, useritemTxtInstructor, useritemTxtIsInstructor,
          useritemTxtLastConnection, useritemTxtName, useritemTxtParent, useritemTxtPosition,
          useritemTxtVersion);
    }
    // Reached only through break. getResourceName turns the id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
