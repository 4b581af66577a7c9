/*
 * Gives typed access to the views of the session_management layout, with its root LinearLayout
 * reused as the container field. The inflate overloads create the layout and pass the root to
 * bind. bind resolves the recycler and the title by ID and only then constructs the binding, so
 * all public fields are non-null for any instance a caller receives.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class SessionManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainManagementContainer;

  @NonNull
  public final RecyclerView mainManagementMenuRecycler;

  @NonNull
  public final TextView mainManagementTitle;

  /**
   * rootView and mainManagementContainer are filled with the same root by bind, so they are two
   * names for one view.
   */
  private SessionManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainManagementContainer,
      @NonNull RecyclerView mainManagementMenuRecycler, @NonNull TextView mainManagementTitle) {
    this.rootView = rootView;
    this.mainManagementContainer = mainManagementContainer;
    this.mainManagementMenuRecycler = mainManagementMenuRecycler;
    this.mainManagementTitle = mainManagementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the inflated root and
    // mislead bind, so attaching is done afterwards by addView. That call throws
    // NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.session_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Being the root itself, the container needs no lookup and is never reported missing. If the
      // root is not a LinearLayout, this cast throws ClassCastException first.
      LinearLayout mainManagementContainer = (LinearLayout) rootView;

      id = R.id.main_management_menu_recycler;
      RecyclerView mainManagementMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainManagementMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_management_title;
      TextView mainManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainManagementTitle == null) {
        break missingId;
      }

      return new SessionManagementBinding((LinearLayout) rootView, mainManagementContainer,
          mainManagementMenuRecycler, mainManagementTitle);
    }
    // The recycler is checked before the title, so if both are absent the message names
    // main_management_menu_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
