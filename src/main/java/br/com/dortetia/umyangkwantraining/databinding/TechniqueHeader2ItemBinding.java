/*
 * Binds the technique_header2_item layout: a RoundableLayout root holding a toggle arrow, two
 * title texts and a RecyclerView. inflate builds the view, using the parent only for layout
 * params, and then bind resolves each child in order. bind either returns an instance holding
 * every reference or throws, naming the first ID that is absent. The RecyclerView is only located
 * here; this class sets no adapter or layout manager on it.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;
import br.com.dortetia.umyangkwantraining.views.ToggleImageView;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class TechniqueHeader2ItemBinding implements ViewBinding {
  /**
   * Same object as ttnContainer; returned by getRoot.
   */
  @NonNull private final RoundableLayout rootView;

  @NonNull public final ToggleImageView ttnArrow;

  @NonNull public final RoundableLayout ttnContainer;

  @NonNull public final TextView ttnTitle;

  @NonNull public final TextView ttnTitleKorean;

  @NonNull public final RecyclerView ttnVersions;

  private TechniqueHeader2ItemBinding(
      @NonNull RoundableLayout rootView,
      @NonNull ToggleImageView ttnArrow,
      @NonNull RoundableLayout ttnContainer,
      @NonNull TextView ttnTitle,
      @NonNull TextView ttnTitleKorean,
      @NonNull RecyclerView ttnVersions) {
    this.rootView = rootView;
    this.ttnArrow = ttnArrow;
    this.ttnContainer = ttnContainer;
    this.ttnTitle = ttnTitle;
    this.ttnTitleKorean = ttnTitleKorean;
    this.ttnVersions = ttnVersions;
  }

  @Override
  @NonNull
  public RoundableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniqueHeader2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniqueHeader2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result, so bind sees the RoundableLayout rather than
    // the parent. Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.technique_header2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: ttn_arrow, the root cast, ttn_title, ttn_title_korean,
   * ttn_versions. For example, when both ttn_title_korean and ttn_versions are absent, the error
   * names only ttn_title_korean.
   */
  @NonNull
  public static TechniqueHeader2ItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ttn_arrow;
      ToggleImageView ttnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ttnArrow == null) {
        break missingId;
      }

      // The cast happens after ttn_arrow is found, so a missing arrow is reported before a wrong
      // root type.
      RoundableLayout ttnContainer = (RoundableLayout) rootView;

      id = R.id.ttn_title;
      TextView ttnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttnTitle == null) {
        break missingId;
      }

      id = R.id.ttn_title_korean;
      TextView ttnTitleKorean = ViewBindings.findChildViewById(rootView, id);
      if (ttnTitleKorean == null) {
        break missingId;
      }

      id = R.id.ttn_versions;
      // Assigning the result to a RecyclerView casts the found view. A view with this ID but of
      // another type throws ClassCastException rather than the missing-view error.
      RecyclerView ttnVersions = ViewBindings.findChildViewById(rootView, id);
      if (ttnVersions == null) {
        break missingId;
      }

      return new TechniqueHeader2ItemBinding(ttnContainer, ttnArrow, ttnContainer, ttnTitle,
          ttnTitleKorean, ttnVersions);
    }
    // id is the last constant assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
