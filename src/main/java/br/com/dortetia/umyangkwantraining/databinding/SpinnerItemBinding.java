/*
 * Gives typed access to the two text views of the spinner_item layout. The inflate overloads
 * create the layout and hand its root to bind. bind finds both text views by ID and builds the
 * binding only when both exist; otherwise it throws NullPointerException naming the first absent
 * ID.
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

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerTxtItem;

  @NonNull
  public final TextView spinnerTxtSubitem;

  /**
   * Private, so every instance comes from bind with both text views already found.
   */
  private SpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerTxtItem,
      @NonNull TextView spinnerTxtSubitem) {
    this.rootView = rootView;
    this.spinnerTxtItem = spinnerTxtItem;
    this.spinnerTxtSubitem = spinnerTxtSubitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the new root, not the parent. addView
    // then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.spinner_txt_item;
      TextView spinnerTxtItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTxtItem == null) {
        break missingId;
      }

      id = R.id.spinner_txt_subitem;
      TextView spinnerTxtSubitem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTxtSubitem == null) {
        break missingId;
      }

      // The root is not exposed as a field of its own. It is cast to LinearLayout only after both
      // lookups, so a missing text view is reported before a wrong root type.
      return new SpinnerItemBinding((LinearLayout) rootView, spinnerTxtItem, spinnerTxtSubitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
