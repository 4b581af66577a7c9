/*
 * Gives typed access to the views of the session_knowledge layout, where the root LinearLayout
 * also fills the container field. Each inflate overload inflates the layout and hands the root to
 * bind. bind finds the recycler and the title beneath it by ID, and calls the private constructor
 * only once both are present, so no public field is ever null.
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

public final class SessionKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainKnowledgeContainer;

  @NonNull
  public final RecyclerView mainKnowledgeMenuRecycler;

  @NonNull
  public final TextView mainKnowledgeTitle;

  /**
   * bind supplies the root for both rootView and mainKnowledgeContainer, so the two fields are one
   * view.
   */
  private SessionKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainKnowledgeContainer,
      @NonNull RecyclerView mainKnowledgeMenuRecycler, @NonNull TextView mainKnowledgeTitle) {
    this.rootView = rootView;
    this.mainKnowledgeContainer = mainKnowledgeContainer;
    this.mainKnowledgeMenuRecycler = mainKnowledgeMenuRecycler;
    this.mainKnowledgeTitle = mainKnowledgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching makes it return the parent, which would reach
    // bind instead of this root. addView does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.session_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionKnowledgeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The container is the root, so it skips lookup and can never be named as missing. A
      // non-LinearLayout root throws ClassCastException at this cast.
      LinearLayout mainKnowledgeContainer = (LinearLayout) rootView;

      id = R.id.main_knowledge_menu_recycler;
      RecyclerView mainKnowledgeMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainKnowledgeMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_knowledge_title;
      TextView mainKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainKnowledgeTitle == null) {
        break missingId;
      }

      return new SessionKnowledgeBinding((LinearLayout) rootView, mainKnowledgeContainer,
          mainKnowledgeMenuRecycler, mainKnowledgeTitle);
    }
    // If the recycler and the title are both missing, only main_knowledge_menu_recycler is named,
    // as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
