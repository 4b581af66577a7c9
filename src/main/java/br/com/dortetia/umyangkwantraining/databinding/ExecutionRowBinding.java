/*
 * Holds typed references to the views of the execution_row layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by ID and throws, naming the first absent ID, when one is missing.
 * Otherwise the private constructor stores every reference in final fields, so callers reach the
 * play image, the description text and both dividers directly, and getRoot gives the row to place
 * in a parent.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class ExecutionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View execrowDividerLeft;

  @NonNull
  public final View execrowDividerTop;

  @NonNull
  public final ImageView execrowImgPlay;

  @NonNull
  public final TextView execrowTxtDescription;

  /**
   * Not a separate child: bind passes the same cast root for this field and for rootView.
   */
  @NonNull
  public final ConstraintLayout executionLayout;

  private ExecutionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View execrowDividerLeft, @NonNull View execrowDividerTop,
      @NonNull ImageView execrowImgPlay, @NonNull TextView execrowTxtDescription,
      @NonNull ConstraintLayout executionLayout) {
    this.rootView = rootView;
    this.execrowDividerLeft = execrowDividerLeft;
    this.execrowDividerTop = execrowDividerTop;
    this.execrowImgPlay = execrowImgPlay;
    this.execrowTxtDescription = execrowTxtDescription;
    this.executionLayout = executionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecutionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecutionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while the attach is left to the line below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.execution_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecutionRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run in a fixed order, so if several views are absent only the first is reported:
    // lacking both dividers yields execrow_divider_left.
    missingId: {
      id = R.id.execrow_divider_left;
      View execrowDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (execrowDividerLeft == null) {
        break missingId;
      }

      id = R.id.execrow_divider_top;
      View execrowDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (execrowDividerTop == null) {
        break missingId;
      }

      id = R.id.execrow_img_play;
      ImageView execrowImgPlay = ViewBindings.findChildViewById(rootView, id);
      if (execrowImgPlay == null) {
        break missingId;
      }

      id = R.id.execrow_txt_description;
      TextView execrowTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (execrowTxtDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // four children were found.
      ConstraintLayout executionLayout = (ConstraintLayout) rootView;

      return new ExecutionRowBinding((ConstraintLayout) rootView, execrowDividerLeft,
          execrowDividerTop, execrowImgPlay, execrowTxtDescription, executionLayout);
    }
    // id still holds the ID whose lookup failed, which getResourceName turns into a form like
    // package:id/execrow_txt_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
