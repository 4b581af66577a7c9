/*
 * Binds the technique_version_item layout, a RoundableLayout root with one required tag text.
 * inflate builds the view and passes it to bind. bind casts the root and finds the text, throwing
 * with the text's resource name when it is absent.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class TechniqueVersionItemBinding implements ViewBinding {
  /**
   * Same object as rowitemContainer; returned by getRoot.
   */
  @NonNull private final RoundableLayout rootView;

  @NonNull public final RoundableLayout rowitemContainer;

  @NonNull public final TextView rowitemTag;

  private TechniqueVersionItemBinding(
      @NonNull RoundableLayout rootView,
      @NonNull RoundableLayout rowitemContainer,
      @NonNull TextView rowitemTag) {
    this.rootView = rootView;
    this.rowitemContainer = rowitemContainer;
    this.rowitemTag = rowitemTag;
  }

  @Override
  @NonNull
  public RoundableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniqueVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniqueVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root, not the parent, reaches bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.technique_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechniqueVersionItemBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type throws ClassCastException before the tag is searched
    // for.
    RoundableLayout rowitemContainer = (RoundableLayout) rootView;

    TextView rowitemTag = ViewBindings.findChildViewById(rootView, R.id.rowitem_tag);
    // With one lookup the failing ID is already known, so R.id.rowitem_tag goes straight into
    // getResourceName without a tracking variable.
    if (rowitemTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rowitem_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rowitemContainer fills both the root and the container parameters.
    return new TechniqueVersionItemBinding(rowitemContainer, rowitemContainer, rowitemTag);
  }
}
