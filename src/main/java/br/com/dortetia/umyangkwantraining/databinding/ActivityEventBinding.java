/*
 * Gives typed access to the activity_event layout: two circular image buttons, a back image and a
 * text input under a ConstraintLayout root. The inflate overloads create the view tree and pass it
 * to bind. bind resolves the four children by id in a fixed order, throwing NullPointerException
 * with the resource name of the first one absent. This layout has no included layouts, so no
 * nested bindings are created.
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
 * A view binding class for the layout 'activity_event'
 */
public final class ActivityEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView eventAddButton;

  @NonNull
  public final ImageView eventBtnBack;

  @NonNull
  public final EditText eventInfo;

  @NonNull
  public final CircleImageView eventUpdateButton;

  private ActivityEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView eventAddButton, @NonNull ImageView eventBtnBack,
      @NonNull EditText eventInfo, @NonNull CircleImageView eventUpdateButton) {
    this.rootView = rootView;
    this.eventAddButton = eventAddButton;
    this.eventBtnBack = eventBtnBack;
    this.eventInfo = eventInfo;
    this.eventUpdateButton = eventUpdateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added to parent on the
    // next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing view's id out of the labelled
    // block to the error path below. For example, if only event_info is absent, the exception
    // names event_info.
    missingId: {
      id = R.id.event_add_button;
      CircleImageView eventAddButton = ViewBindings.findChildViewById(rootView, id);
      if (eventAddButton == null) {
        break missingId;
      }

      id = R.id.event_btn_back;
      ImageView eventBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (eventBtnBack == null) {
        break missingId;
      }

      id = R.id.event_info;
      EditText eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.event_update_button;
      CircleImageView eventUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (eventUpdateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityEventBinding((ConstraintLayout) rootView, eventAddButton, eventBtnBack,
          eventInfo, eventUpdateButton);
    }
    // Only a failed lookup reaches this line; the numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
