/*
 * Gives typed access to the fragment_techniques layout, a RelativeLayout root holding one
 * RecyclerView. inflate creates the tree and hands it to bind, which requires the tech_items child
 * and throws with that ID's resource name when it is absent. Otherwise the private constructor
 * stores the references in final fields.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class FragmentTechniquesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView techItems;

  /**
   * Refers to the root itself, because bind assigns the cast rootView to both this field and
   * rootView.
   */
  @NonNull
  public final RelativeLayout techLayout;

  private FragmentTechniquesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView techItems, @NonNull RelativeLayout techLayout) {
    this.rootView = rootView;
    this.techItems = techItems;
    this.techLayout = techLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechniquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechniquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_techniques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechniquesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tech_items;
      RecyclerView techItems = ViewBindings.findChildViewById(rootView, id);
      if (techItems == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the RecyclerView
      // was already found.
      RelativeLayout techLayout = (RelativeLayout) rootView;

      return new FragmentTechniquesBinding((RelativeLayout) rootView, techItems, techLayout);
    }
    // Reached only through the single break above, so id is always R.id.tech_items and the message
    // ends with id/tech_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
