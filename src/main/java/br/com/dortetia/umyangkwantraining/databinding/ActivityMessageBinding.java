/*
 * Gives typed access to the views of the activity_message layout, whose root is a
 * ConstraintLayout. Callers get an instance through inflate or bind. bind resolves all seven child
 * views by id and returns only when every one exists; otherwise it throws, naming the first
 * missing id. No included layouts are nested here, so every field is a plain view.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast; bind casts the passed view to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox messageAnswer;

  @NonNull
  public final ImageView messageBtnBack;

  @NonNull
  public final CircleImageView messageBtnSend;

  @NonNull
  public final CircleImageView messageBtnSendMail;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final EditText messageTitle;

  @NonNull
  public final TextView messageUser;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox messageAnswer, @NonNull ImageView messageBtnBack,
      @NonNull CircleImageView messageBtnSend, @NonNull CircleImageView messageBtnSendMail,
      @NonNull EditText messageText, @NonNull EditText messageTitle, @NonNull TextView messageUser) {
    this.rootView = rootView;
    this.messageAnswer = messageAnswer;
    this.messageBtnBack = messageBtnBack;
    this.messageBtnSend = messageBtnSend;
    this.messageBtnSendMail = messageBtnSendMail;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.messageUser = messageUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are ignored, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is the layout root.
    // Attaching, if requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.message_answer;
      CheckBox messageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (messageAnswer == null) {
        break missingId;
      }

      id = R.id.message_btn_back;
      ImageView messageBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnBack == null) {
        break missingId;
      }

      id = R.id.message_btn_send;
      CircleImageView messageBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnSend == null) {
        break missingId;
      }

      id = R.id.message_btn_send_mail;
      // message_btn_send_mail is checked separately from message_btn_send, so a layout carrying
      // only one of the two fails bind.
      CircleImageView messageBtnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnSendMail == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_title;
      // message_title and message_text are both EditText. Swapping their ids in the layout would
      // still bind, but each field would hold the other's view.
      EditText messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_user;
      TextView messageUser = ViewBindings.findChildViewById(rootView, id);
      if (messageUser == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even after all seven lookups succeed.
      return new ActivityMessageBinding((ConstraintLayout) rootView, messageAnswer, messageBtnBack,
          messageBtnSend, messageBtnSendMail, messageText, messageTitle, messageUser);
    }
    // For example, a tree lacking message_user reaches here after the six earlier lookups succeed,
    // with id equal to R.id.message_user. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
