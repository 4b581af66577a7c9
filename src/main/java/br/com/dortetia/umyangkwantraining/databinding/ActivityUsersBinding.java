/*
 * Maps the activity_users layout onto typed fields. The two included sections become nested
 * bindings, and every other view becomes a direct field. An inflate method builds the tree and
 * passes its root to bind. bind looks up each id in order and, for session_profile and
 * session_toolbar, hands the found view to AppProfilePhotoBinding.bind and
 * AppMainToolbarBinding.bind. The first id not found ends the search with a NullPointerException
 * naming it. Any exception from a nested bind also ends this one before later ids are checked.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public final class ActivityUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view found under session_profile, not the view itself. The
   * view is reached through sessionProfile.getRoot().
   */
  @NonNull
  public final AppProfilePhotoBinding sessionProfile;

  /**
   * A nested binding built from the view found under session_toolbar, and reached the same way
   * through getRoot().
   */
  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  /**
   * The FloatingActionButton from com.github.clans.fab. Each button field here must be declared
   * with that class in the layout, or its typed assignment in bind fails.
   */
  @NonNull
  public final FloatingActionButton usersBtnSearch;

  @NonNull
  public final FloatingActionButton usersForceRefresh;

  @NonNull
  public final View usersFrom;

  /**
   * A FloatingActionMenu from the same clans library, looked up on its own. bind does not connect
   * it to the button fields in any way.
   */
  @NonNull
  public final FloatingActionMenu usersMenu;

  /**
   * An ObservableRecyclerView. Because the assignment is typed, a plain RecyclerView under
   * users_rvw_list would throw a ClassCastException in bind.
   */
  @NonNull
  public final ObservableRecyclerView usersRvwList;

  /**
   * The androidx.appcompat SearchView. It is unrelated to android.widget.SearchView, so the layout
   * must use the AppCompat class.
   */
  @NonNull
  public final SearchView usersSearch;

  @NonNull
  public final LinearLayout usersSearchContainer;

  /**
   * Six sort buttons are bound one by one from their own users_sort_by_ ids. Removing any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final FloatingActionButton usersSortByEmail;

  @NonNull
  public final FloatingActionButton usersSortByGuep;

  @NonNull
  public final FloatingActionButton usersSortByInstructor;

  @NonNull
  public final FloatingActionButton usersSortByLast;

  @NonNull
  public final FloatingActionButton usersSortByName;

  @NonNull
  public final FloatingActionButton usersSortByVersion;

  /**
   * Receives the two nested bindings already built, plus the directly found views. It is reached
   * only when every lookup has succeeded.
   */
  private ActivityUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppProfilePhotoBinding sessionProfile,
      @NonNull AppMainToolbarBinding sessionToolbar,
      @NonNull FloatingActionButton usersBtnSearch,
      @NonNull FloatingActionButton usersForceRefresh, @NonNull View usersFrom,
      @NonNull FloatingActionMenu usersMenu, @NonNull ObservableRecyclerView usersRvwList,
      @NonNull SearchView usersSearch, @NonNull LinearLayout usersSearchContainer,
      @NonNull FloatingActionButton usersSortByEmail,
      @NonNull FloatingActionButton usersSortByGuep,
      @NonNull FloatingActionButton usersSortByInstructor,
      @NonNull FloatingActionButton usersSortByLast,
      @NonNull FloatingActionButton usersSortByName,
      @NonNull FloatingActionButton usersSortByVersion) {
    this.rootView = rootView;
    this.sessionProfile = sessionProfile;
    this.sessionToolbar = sessionToolbar;
    this.usersBtnSearch = usersBtnSearch;
    this.usersForceRefresh = usersForceRefresh;
    this.usersFrom = usersFrom;
    this.usersMenu = usersMenu;
    this.usersRvwList = usersRvwList;
    this.usersSearch = usersSearch;
    this.usersSearchContainer = usersSearchContainer;
    this.usersSortByEmail = usersSortByEmail;
    this.usersSortByGuep = usersSortByGuep;
    this.usersSortByInstructor = usersSortByInstructor;
    this.usersSortByLast = usersSortByLast;
    this.usersSortByName = usersSortByName;
    this.usersSortByVersion = usersSortByVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout, not the roots of either nested binding.
    return rootView;
  }

  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, while a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_users, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.session_profile;
      // Found first as a plain View. If session_profile is absent, the error names that id. A view
      // missing inside the included layout can only fail in the nested bind.
      View sessionProfile = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfile == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws stops this bind
      // before the toolbar or any later id is checked.
      AppProfilePhotoBinding binding_sessionProfile = AppProfilePhotoBinding.bind(sessionProfile);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      // The toolbar follows the same two steps: look up the view, then store the nested binding
      // built from it instead of the raw view.
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      id = R.id.users_btn_search;
      FloatingActionButton usersBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (usersBtnSearch == null) {
        break missingId;
      }

      id = R.id.users_force_refresh;
      FloatingActionButton usersForceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (usersForceRefresh == null) {
        break missingId;
      }

      id = R.id.users_from;
      View usersFrom = ViewBindings.findChildViewById(rootView, id);
      if (usersFrom == null) {
        break missingId;
      }

      id = R.id.users_menu;
      FloatingActionMenu usersMenu = ViewBindings.findChildViewById(rootView, id);
      if (usersMenu == null) {
        break missingId;
      }

      id = R.id.users_rvw_list;
      ObservableRecyclerView usersRvwList = ViewBindings.findChildViewById(rootView, id);
      if (usersRvwList == null) {
        break missingId;
      }

      id = R.id.users_search;
      SearchView usersSearch = ViewBindings.findChildViewById(rootView, id);
      if (usersSearch == null) {
        break missingId;
      }

      id = R.id.users_search_container;
      LinearLayout usersSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (usersSearchContainer == null) {
        break missingId;
      }

      id = R.id.users_sort_by_email;
      FloatingActionButton usersSortByEmail = ViewBindings.findChildViewById(rootView, id);
      if (usersSortByEmail == null) {
        break missingId;
      }

      id = R.id.users_sort_by_guep;
      FloatingActionButton usersSortByGuep = ViewBindings.findChildViewById(rootView, id);
      if (usersSortByGuep == null) {
        break missingId;
      }

      id = R.id.users_sort_by_instructor;
      FloatingActionButton usersSortByInstructor = ViewBindings.findChildViewById(rootView, id);
      if (usersSortByInstructor == null) {
        break missingId;
      }

      id = R.id.users_sort_by_last;
      FloatingActionButton usersSortByLast = ViewBindings.findChildViewById(rootView, id);
      if (usersSortByLast == null) {
        break missingId;
      }

      id = R.id.users_sort_by_name;
      FloatingActionButton usersSortByName = ViewBindings.findChildViewById(rootView, id);
      if (usersSortByName == null) {
        break missingId;
      }

      id = R.id.users_sort_by_version;
      FloatingActionButton usersSortByVersion = ViewBindings.findChildViewById(rootView, id);
      if (usersSortByVersion == null) {
        break missingId;
      }

      // This cast is reached only after every lookup and both nested binds have succeeded. It
      // throws a ClassCastException if the root is not a RelativeLayout.
      return new ActivityUsersBinding((RelativeLayout) rootView, binding_sessionProfile,
          binding_sessionToolbar, usersBtnSearch, usersForceRefresh, usersFrom, usersMenu,
          usersRvwList, usersSearch, usersSearchContainer, usersSortByEmail, usersSortByGuep,
          usersSortByInstructor, usersSortByLast, usersSortByName, usersSortByVersion);
    }
    // Converts the failing int id into its package:id/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
