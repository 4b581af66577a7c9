/*
 * Gives typed access to the views of the activity_main layout. A caller either inflates the layout
 * through an inflate method, which hands the new tree to bind, or calls bind on a tree it already
 * has. bind finds each required child by id, wraps each included section in its own binding class,
 * and passes everything to the private constructor. If any required view is absent, bind throws
 * instead of returning a partly filled object.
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

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.android.gms.ads.AdView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top of the tree. It is kept private, and getRoot exposes it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView mainAdview;

  /**
   * The same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final ObservableScrollView mainScroll;

  /**
   * This and the other session fields are bindings for included sub-layouts. Each is built by that
   * class's own bind, on the view found under its include id.
   */
  @NonNull
  public final SessionEventsBinding sessionEvents;

  @NonNull
  public final SessionGeneralBinding sessionGeneral;

  @NonNull
  public final AppMainHeaderBinding sessionHeader;

  @NonNull
  public final SessionInstructorBinding sessionInstructor;

  @NonNull
  public final SessionKnowledgeBinding sessionKnowledge;

  @NonNull
  public final SessionManagementBinding sessionManagement;

  @NonNull
  public final AppMainToolbarBinding sessionToolbar;

  @NonNull
  public final SessionTrainingBinding sessionTraining;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView mainAdview,
      @NonNull RelativeLayout mainRoot, @NonNull ObservableScrollView mainScroll,
      @NonNull SessionEventsBinding sessionEvents, @NonNull SessionGeneralBinding sessionGeneral,
      @NonNull AppMainHeaderBinding sessionHeader, @NonNull SessionInstructorBinding sessionInstructor,
      @NonNull SessionKnowledgeBinding sessionKnowledge,
      @NonNull SessionManagementBinding sessionManagement,
      @NonNull AppMainToolbarBinding sessionToolbar, @NonNull SessionTrainingBinding sessionTraining) {
    this.rootView = rootView;
    this.mainAdview = mainAdview;
    this.mainRoot = mainRoot;
    this.mainScroll = mainScroll;
    this.sessionEvents = sessionEvents;
    this.sessionGeneral = sessionGeneral;
    this.sessionHeader = sessionHeader;
    this.sessionInstructor = sessionInstructor;
    this.sessionKnowledge = sessionKnowledge;
    this.sessionManagement = sessionManagement;
    this.sessionToolbar = sessionToolbar;
    this.sessionTraining = sessionTraining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are ignored and nothing is
    // attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when a parent is given. The parent then only
    // supplies layout params, and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_adview;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id. The root itself is never matched.
      AdView mainAdview = ViewBindings.findChildViewById(rootView, id);
      if (mainAdview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      RelativeLayout mainRoot = (RelativeLayout) rootView;

      id = R.id.main_scroll;
      ObservableScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.session_events;
      View sessionEvents = ViewBindings.findChildViewById(rootView, id);
      if (sessionEvents == null) {
        break missingId;
      }
      // A nested bind can throw its own missing-view exception, naming an id inside the included
      // layout rather than one of this layout's ids.
      SessionEventsBinding binding_sessionEvents = SessionEventsBinding.bind(sessionEvents);

      id = R.id.session_general;
      View sessionGeneral = ViewBindings.findChildViewById(rootView, id);
      if (sessionGeneral == null) {
        break missingId;
      }
      SessionGeneralBinding binding_sessionGeneral = SessionGeneralBinding.bind(sessionGeneral);

      id = R.id.session_header;
      View sessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeader == null) {
        break missingId;
      }
      AppMainHeaderBinding binding_sessionHeader = AppMainHeaderBinding.bind(sessionHeader);

      id = R.id.session_instructor;
      View sessionInstructor = ViewBindings.findChildViewById(rootView, id);
      if (sessionInstructor == null) {
        break missingId;
      }
      SessionInstructorBinding binding_sessionInstructor = SessionInstructorBinding.bind(sessionInstructor);

      id = R.id.session_knowledge;
      View sessionKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (sessionKnowledge == null) {
        break missingId;
      }
      SessionKnowledgeBinding binding_sessionKnowledge = SessionKnowledgeBinding.bind(sessionKnowledge);

      id = R.id.session_management;
      View sessionManagement = ViewBindings.findChildViewById(rootView, id);
      if (sessionManagement == null) {
        break missingId;
      }
      SessionManagementBinding binding_sessionManagement = SessionManagementBinding.bind(sessionManagement);

      id = R.id.session_toolbar;
      View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionToolbar == null) {
        break missingId;
      }
      AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

      id = R.id.session_training;
      View sessionTraining = ViewBindings.findChildViewById(rootView, id);
      if (sessionTraining == null) {
        break missingId;
      }
      SessionTrainingBinding binding_sessionTraining = SessionTrainingBinding.bind(sessionTraining);

      return new ActivityMainBinding((RelativeLayout) rootView, mainAdview, mainRoot, mainScroll,
          binding_sessionEvents, binding_sessionGeneral, binding_sessionHeader,
          binding_sessionInstructor, binding_sessionKnowledge, binding_sessionManagement,
          binding_sessionToolbar, binding_sessionTraining);
    }
    // For example, if main_adview was found but main_scroll was not, id still holds
    // R.id.main_scroll. The message then ends with its full name in package:id/main_scroll form,
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
