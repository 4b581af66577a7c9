/*
 * Binds activity_students. inflate builds the tree, and bind collects two included sections as
 * nested bindings (one bound by AppProfilePhotoBinding, one toolbar), an observable recycler list,
 * and a floating action menu with two floating action buttons. bind checks the six IDs in a fixed
 * order and returns a new instance only when each one is found; the first absent one is reported
 * by resource name in a NullPointerException. getRoot returns the root view passed to bind.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public final class ActivityStudentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view; built from the view under session_profile.
   */
  @NonNull
  public final AppProfilePhotoBinding sessionProfile;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  @NonNull
  public final ObservableRecyclerView studentsRvwList;

  @NonNull
  public final FloatingActionButton studentsSortByGuep;

  @NonNull
  public final FloatingActionButton studentsSortByName;

  @NonNull
  public final FloatingActionMenu studentsSortMenu;

  /**
   * Private, so instances exist only through bind, with every argument already found.
   */
  private ActivityStudentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppProfilePhotoBinding sessionProfile,
      @NonNull AppMainToolbarBinding sessionToolbar,
      @NonNull ObservableRecyclerView studentsRvwList,
      @NonNull FloatingActionButton studentsSortByGuep,
      @NonNull FloatingActionButton studentsSortByName,
      @NonNull FloatingActionMenu studentsSortMenu) {
    this.rootView = rootView;
    this.sessionProfile = sessionProfile;
    this.sessionToolbar = sessionToolbar;
    this.studentsRvwList = studentsRvwList;
    this.studentsSortByGuep = studentsSortByGuep;
    this.studentsSortByName = studentsSortByName;
    this.studentsSortMenu = studentsSortMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false during inflation; when attachToParent is true, the root is added
    // to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // The profile section is checked and bound first, so a problem there is reported before any
      // other view is looked up.
      id = R.id.session_profile;
      View sessionProfile = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfile == null) {
        break missingId;
      }
      // Anything thrown by AppProfilePhotoBinding.bind propagates from here unchanged, bypassing
      // the missing-ID message.
      AppProfilePhotoBinding binding_sessionProfile = AppProfilePhotoBinding.bind(sessionProfile);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      id = R.id.students_rvw_list;
      // Typed as ObservableRecyclerView, so a plain RecyclerView under this ID would fail the cast
      // at this assignment.
      ObservableRecyclerView studentsRvwList = ViewBindings.findChildViewById(rootView, id);
      if (studentsRvwList == null) {
        break missingId;
      }

      id = R.id.students_sort_by_guep;
      // Both buttons and the menu are looked up directly from rootView, so their nesting within
      // the layout does not matter to bind.
      FloatingActionButton studentsSortByGuep = ViewBindings.findChildViewById(rootView, id);
      if (studentsSortByGuep == null) {
        break missingId;
      }

      id = R.id.students_sort_by_name;
      FloatingActionButton studentsSortByName = ViewBindings.findChildViewById(rootView, id);
      if (studentsSortByName == null) {
        break missingId;
      }

      id = R.id.students_sort_menu;
      FloatingActionMenu studentsSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (studentsSortMenu == null) {
        break missingId;
      }

      // The cast requires the top element of activity_students to be a RelativeLayout.
      return new ActivityStudentsBinding((RelativeLayout) rootView, binding_sessionProfile,
          binding_sessionToolbar, studentsRvwList, studentsSortByGuep, studentsSortByName,
          studentsSortMenu);
    }
    // Reached only through break; for example, if students_sort_menu alone is missing, the message
    // ends in id/students_sort_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
