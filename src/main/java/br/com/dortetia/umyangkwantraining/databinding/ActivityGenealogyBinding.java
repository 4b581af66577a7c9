/*
 * Gives typed access to the activity_genealogy layout. It holds a scroll view, two toggle buttons,
 * three included layouts, a container, a WebView and a tree view. inflate builds the tree and
 * passes it to bind. bind looks up each view by id in field order and wraps the header, profile
 * and toolbar includes in their own binding classes. It throws NullPointerException naming the
 * first id it cannot find. The holder is created only after all nine lookups succeed, so a binding
 * never has a null field.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;
import br.com.dortetia.umyangkwantraining.views.ToggleImageView;
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.GysoTreeView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * A view binding class for the layout 'activity_genealogy'
 */
public final class ActivityGenealogyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ObservableScrollView genealogyScroll;

  @NonNull
  public final ToggleImageView genealogyToggleButton;

  @NonNull
  public final ToggleImageView genealogyTypeButton;

  /**
   * These three fields are nested bindings for included layouts, and their children are reached
   * through each binding's own fields.
   */
  @NonNull
  public final AppOthersHeaderBinding sessionHeader;

  @NonNull
  public final AppProfilePhotoBinding sessionProfile;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  @NonNull
  public final RelativeLayout treeList;

  @NonNull
  public final WebView treeOrgChart;

  @NonNull
  public final GysoTreeView treeThinkMap;

  private ActivityGenealogyBinding(@NonNull RelativeLayout rootView,
      @NonNull ObservableScrollView genealogyScroll,
      @NonNull ToggleImageView genealogyToggleButton, @NonNull ToggleImageView genealogyTypeButton,
      @NonNull AppOthersHeaderBinding sessionHeader, @NonNull AppProfilePhotoBinding sessionProfile,
      @NonNull AppMainToolbarBinding sessionToolbar, @NonNull RelativeLayout treeList,
      @NonNull WebView treeOrgChart, @NonNull GysoTreeView treeThinkMap) {
    this.rootView = rootView;
    this.genealogyScroll = genealogyScroll;
    this.genealogyToggleButton = genealogyToggleButton;
    this.genealogyTypeButton = genealogyTypeButton;
    this.sessionHeader = sessionHeader;
    this.sessionProfile = sessionProfile;
    this.sessionToolbar = sessionToolbar;
    this.treeList = treeList;
    this.treeOrgChart = treeOrgChart;
    this.treeThinkMap = treeThinkMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenealogyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenealogyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent is used only for layout params. When
    // attachToParent is true, addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_genealogy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenealogyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id pointing at the
    // missing view. If several are absent, the one earliest in this sequence is reported.
    missingId: {
      id = R.id.genealogy_scroll;
      ObservableScrollView genealogyScroll = ViewBindings.findChildViewById(rootView, id);
      if (genealogyScroll == null) {
        break missingId;
      }

      id = R.id.genealogy_toggle_button;
      ToggleImageView genealogyToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (genealogyToggleButton == null) {
        break missingId;
      }

      id = R.id.genealogy_type_button;
      ToggleImageView genealogyTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (genealogyTypeButton == null) {
        break missingId;
      }

      id = R.id.session_header;
      // Include roots are fetched as plain Views and checked for null before their bind runs. A
      // missing include therefore yields the missing-id error here instead of a failure inside the
      // nested bind.
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

      id = R.id.session_profile;
      View sessionProfile = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfile == null) {
        break missingId;
      }
      AppProfilePhotoBinding binding_sessionProfile = AppProfilePhotoBinding.bind(sessionProfile);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      id = R.id.tree_list;
      RelativeLayout treeList = ViewBindings.findChildViewById(rootView, id);
      if (treeList == null) {
        break missingId;
      }

      id = R.id.tree_org_chart;
      WebView treeOrgChart = ViewBindings.findChildViewById(rootView, id);
      if (treeOrgChart == null) {
        break missingId;
      }

      id = R.id.tree_think_map;
      GysoTreeView treeThinkMap = ViewBindings.findChildViewById(rootView, id);
      if (treeThinkMap == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a layout with a different root type fails with
      // ClassCastException. The nested bindings are stored, not the raw include views.
      return new ActivityGenealogyBinding((RelativeLayout) rootView, genealogyScroll,
          genealogyToggleButton, genealogyTypeButton, binding_sessionHeader, binding_sessionProfile,
          binding_sessionToolbar, treeList, treeOrgChart, treeThinkMap);
    }
    // Reached only through a break; the id that failed is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
