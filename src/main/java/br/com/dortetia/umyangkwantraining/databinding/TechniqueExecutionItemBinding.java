/*
 * Wraps the technique_execution_item layout in an object with direct references to its views. The
 * root is a RoundableLayout holding a description text and a play image. Both inflate overloads
 * end in bind. bind casts the root, then looks up the two children and fails with the name of the
 * first one that is absent.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class TechniqueExecutionItemBinding implements ViewBinding {
  /**
   * Same object as tenContainer; returned by getRoot.
   */
  @NonNull private final RoundableLayout rootView;

  @NonNull public final RoundableLayout tenContainer;

  @NonNull public final TextView tenDescription;

  @NonNull public final ImageView tenPlay;

  private TechniqueExecutionItemBinding(
      @NonNull RoundableLayout rootView,
      @NonNull RoundableLayout tenContainer,
      @NonNull TextView tenDescription,
      @NonNull ImageView tenPlay) {
    this.rootView = rootView;
    this.tenContainer = tenContainer;
    this.tenDescription = tenDescription;
    this.tenPlay = tenPlay;
  }

  @Override
  @NonNull
  public RoundableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniqueExecutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniqueExecutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent. Attaching happens
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.technique_execution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechniqueExecutionItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      RoundableLayout tenContainer = (RoundableLayout) rootView;

      id = R.id.ten_description;
      TextView tenDescription = ViewBindings.findChildViewById(rootView, id);
      if (tenDescription == null) {
        break missingId;
      }

      id = R.id.ten_play;
      ImageView tenPlay = ViewBindings.findChildViewById(rootView, id);
      if (tenPlay == null) {
        break missingId;
      }

      // tenContainer is passed twice, once as the root and once as the container.
      return new TechniqueExecutionItemBinding(tenContainer, tenContainer, tenDescription, tenPlay);
    }
    // id holds ten_description or ten_play, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
