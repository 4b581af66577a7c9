/*
 * Turns the my_section_title_view layout into one object: a LinearLayout root with a divider view
 * and a title text view. inflate builds the tree and hands it to bind. bind looks up both ids in
 * order and either returns a binding holding them in final fields or throws, naming the first id
 * it could not find.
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

public final class MySectionTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is a plain View, so any view class found under this id is accepted.
   */
  @NonNull
  public final View stvDivider;

  @NonNull
  public final TextView stvTitle;

  private MySectionTitleViewBinding(@NonNull LinearLayout rootView, @NonNull View stvDivider,
      @NonNull TextView stvTitle) {
    this.rootView = rootView;
    this.stvDivider = stvDivider;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySectionTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySectionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return this layout's root, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_section_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySectionTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // stv_divider is checked first, so when both ids are absent the exception names stv_divider.
    missingId: {
      id = R.id.stv_divider;
      View stvDivider = ViewBindings.findChildViewById(rootView, id);
      if (stvDivider == null) {
        break missingId;
      }

      id = R.id.stv_title;
      TextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new MySectionTitleViewBinding((LinearLayout) rootView, stvDivider, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
