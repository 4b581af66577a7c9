/*
 * Gives typed access to the views of the activity_master_tips layout: a few controls plus two
 * included sections. inflate builds the tree and hands it to bind. bind looks up each required
 * view by id, wraps the included background and toolbar in their own bindings, and throws if any
 * view is absent.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMasterTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView mastertipBtnSend;

  @NonNull
  public final TextView mastertipCount;

  @NonNull
  public final EditText mastertipText;

  @NonNull
  public final AppBackgroundBinding sessionBackground;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  private ActivityMasterTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView mastertipBtnSend, @NonNull TextView mastertipCount,
      @NonNull EditText mastertipText, @NonNull AppBackgroundBinding sessionBackground,
      @NonNull AppMainToolbarBinding sessionToolbar) {
    this.rootView = rootView;
    this.mastertipBtnSend = mastertipBtnSend;
    this.mastertipCount = mastertipCount;
    this.mastertipText = mastertipText;
    this.sessionBackground = sessionBackground;
    this.sessionToolbar = sessionToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching happens in the next step, so
    // the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_master_tips, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mastertip_btn_send;
      // Views are checked in declared order and the first null stops the search, so each call
      // reports at most one missing id.
      CircleImageView mastertipBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (mastertipBtnSend == null) {
        break missingId;
      }

      id = R.id.mastertip_count;
      TextView mastertipCount = ViewBindings.findChildViewById(rootView, id);
      if (mastertipCount == null) {
        break missingId;
      }

      id = R.id.mastertip_text;
      EditText mastertipText = ViewBindings.findChildViewById(rootView, id);
      if (mastertipText == null) {
        break missingId;
      }

      id = R.id.session_background;
      View sessionBackground = ViewBindings.findChildViewById(rootView, id);
      if (sessionBackground == null) {
        break missingId;
      }
      // AppBackgroundBinding.bind checks the included layout's own views and may throw with an id
      // from that layout.
      AppBackgroundBinding binding_sessionBackground = AppBackgroundBinding.bind(sessionBackground);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even after
      // every id was found.
      return new ActivityMasterTipsBinding((RelativeLayout) rootView, mastertipBtnSend,
          mastertipCount, mastertipText, binding_sessionBackground, binding_sessionToolbar);
    }
    // getResourceName turns the stored int into a name such as package:id/mastertip_count, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
