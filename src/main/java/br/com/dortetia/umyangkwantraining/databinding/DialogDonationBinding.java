/*
 * Binds the dialog_donation layout: a LinearLayout root holding one required TextView. The inflate
 * overloads build the layout and pass its root to bind. bind looks up that child by id and throws
 * a NullPointerException naming the id if it is absent; otherwise it casts the root and returns
 * the binding.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class DialogDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDonationText;

  private DialogDonationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDonationText) {
    this.rootView = rootView;
    this.dialogDonationText = dialogDonationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until the caller places it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields LayoutParams for it and returns the
    // layout root, which bind needs. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.dialog_donation_text;
      TextView dialogDonationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDonationText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so an absent text view is reported before a wrong
      // root type would cause ClassCastException.
      return new DialogDonationBinding((LinearLayout) rootView, dialogDonationText);
    }
    // The failing id is rendered in package:type/entry form, ending in id/dialog_donation_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
