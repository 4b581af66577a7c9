/*
 * Maps the views of the activity_tictactoe layout onto typed final fields, so callers can reach
 * each one without a repeated lookup. Callers either use an inflate method, which builds the view
 * tree and hands its root to bind, or call bind directly on a root they already have. bind looks
 * up every required child by id in a fixed order. The first lookup that returns null stops the
 * search and becomes a NullPointerException naming that id. A finished instance holds only these
 * references and does no further lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.github.clans.fab.FloatingActionButton;

/**
 * Instances come only from bind, because the constructor is private. Every field is therefore set
 * from a lookup that succeeded, and none of them is null.
 */
public final class ActivityTictactoeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. A root of any other type
   * fails that cast with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView easyButton;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView hardButton;

  @NonNull
  public final TextView mediumButton;

  /**
   * The FloatingActionButton from com.github.clans.fab, not the Material one. The view declared
   * under reset_button must be that class, or the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton resetButton;

  /**
   * Nine image views, tictactoe0 to tictactoe8, are bound from ids tictactoe_0 to tictactoe_8. The
   * digit in each field name matches the digit in its id.
   */
  @NonNull
  public final ImageView tictactoe0;

  @NonNull
  public final ImageView tictactoe1;

  @NonNull
  public final ImageView tictactoe2;

  @NonNull
  public final ImageView tictactoe3;

  @NonNull
  public final ImageView tictactoe4;

  @NonNull
  public final ImageView tictactoe5;

  @NonNull
  public final ImageView tictactoe6;

  @NonNull
  public final ImageView tictactoe7;

  @NonNull
  public final ImageView tictactoe8;

  /**
   * Eight views, win0 to win7, are bound from win_0 to win_7. They are typed only as View, so a
   * caller needs a cast to use any widget-specific method.
   */
  @NonNull
  public final View win0;

  @NonNull
  public final View win1;

  @NonNull
  public final View win2;

  @NonNull
  public final View win3;

  @NonNull
  public final View win4;

  @NonNull
  public final View win5;

  @NonNull
  public final View win6;

  @NonNull
  public final View win7;

  /**
   * Called only from bind, after all twenty-four lookups have succeeded, which is why every
   * parameter can be NonNull.
   */
  private ActivityTictactoeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView easyButton, @NonNull Guideline guideline0, @NonNull Guideline guideline1,
      @NonNull TextView hardButton, @NonNull TextView mediumButton,
      @NonNull FloatingActionButton resetButton, @NonNull ImageView tictactoe0,
      @NonNull ImageView tictactoe1, @NonNull ImageView tictactoe2, @NonNull ImageView tictactoe3,
      @NonNull ImageView tictactoe4, @NonNull ImageView tictactoe5, @NonNull ImageView tictactoe6,
      @NonNull ImageView tictactoe7, @NonNull ImageView tictactoe8, @NonNull View win0,
      @NonNull View win1, @NonNull View win2, @NonNull View win3, @NonNull View win4,
      @NonNull View win5, @NonNull View win6, @NonNull View win7) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.easyButton = easyButton;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.hardButton = hardButton;
    this.mediumButton = mediumButton;
    this.resetButton = resetButton;
    this.tictactoe0 = tictactoe0;
    this.tictactoe1 = tictactoe1;
    this.tictactoe2 = tictactoe2;
    this.tictactoe3 = tictactoe3;
    this.tictactoe4 = tictactoe4;
    this.tictactoe5 = tictactoe5;
    this.tictactoe6 = tictactoe6;
    this.tictactoe7 = tictactoe7;
    this.tictactoe8 = tictactoe8;
    this.win0 = win0;
    this.win1 = win1;
    this.win2 = win2;
    this.win3 = win3;
    this.win4 = win4;
    this.win5 = win5;
    this.win6 = win6;
    this.win7 = win7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, already typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityTictactoeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout attributes then have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTictactoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent. A
    // non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_tictactoe, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException. The
    // Nullable parent therefore only works together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTictactoeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks run in field order. When several views are missing, only the first is reported, so
    // back_button wins over easy_button, and so on.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. An id placed on the root would therefore count as missing.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.easy_button;
      TextView easyButton = ViewBindings.findChildViewById(rootView, id);
      if (easyButton == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view. Removing one from the layout makes bind
      // throw here, even though a guideline draws nothing.
      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.hard_button;
      TextView hardButton = ViewBindings.findChildViewById(rootView, id);
      if (hardButton == null) {
        break missingId;
      }

      id = R.id.medium_button;
      TextView mediumButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      FloatingActionButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tictactoe_0;
      ImageView tictactoe0 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe0 == null) {
        break missingId;
      }

      id = R.id.tictactoe_1;
      ImageView tictactoe1 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe1 == null) {
        break missingId;
      }

      id = R.id.tictactoe_2;
      ImageView tictactoe2 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe2 == null) {
        break missingId;
      }

      id = R.id.tictactoe_3;
      ImageView tictactoe3 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe3 == null) {
        break missingId;
      }

      id = R.id.tictactoe_4;
      ImageView tictactoe4 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe4 == null) {
        break missingId;
      }

      id = R.id.tictactoe_5;
      ImageView tictactoe5 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe5 == null) {
        break missingId;
      }

      id = R.id.tictactoe_6;
      ImageView tictactoe6 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe6 == null) {
        break missingId;
      }

      id = R.id.tictactoe_7;
      ImageView tictactoe7 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe7 == null) {
        break missingId;
      }

      id = R.id.tictactoe_8;
      ImageView tictactoe8 = ViewBindings.findChildViewById(rootView, id);
      if (tictactoe8 == null) {
        break missingId;
      }

      id = R.id.win_0;
      View win0 = ViewBindings.findChildViewById(rootView, id);
      if (win0 == null) {
        break missingId;
      }

      id = R.id.win_1;
      View win1 = ViewBindings.findChildViewById(rootView, id);
      if (win1 == null) {
        break missingId;
      }

      id = R.id.win_2;
      View win2 = ViewBindings.findChildViewById(rootView, id);
      if (win2 == null) {
        break missingId;
      }

      id = R.id.win_3;
      View win3 = ViewBindings.findChildViewById(rootView, id);
      if (win3 == null) {
        break missingId;
      }

      id = R.id.win_4;
      View win4 = ViewBindings.findChildViewById(rootView, id);
      if (win4 == null) {
        break missingId;
      }

      id = R.id.win_5;
      View win5 = ViewBindings.findChildViewById(rootView, id);
      if (win5 == null) {
        break missingId;
      }

      id = R.id.win_6;
      View win6 = ViewBindings.findChildViewById(rootView, id);
      if (win6 == null) {
        break missingId;
      }

      id = R.id.win_7;
      View win7 = ViewBindings.findChildViewById(rootView, id);
      if (win7 == null) {
        break missingId;
      }

      // This cast is reached only after every lookup has succeeded. It assumes the layout root is
      // a ConstraintLayout.
      return new ActivityTictactoeBinding((ConstraintLayout) rootView, backButton, easyButton,
          guideline0, guideline1, hardButton, mediumButton, resetButton, tictactoe0, tictactoe1,
          tictactoe2, tictactoe3, tictactoe4, tictactoe5, tictactoe6, tictactoe7, tictactoe8, win0,
          win1, win2, win3, win4, win5, win6, win7);
    }
    // getResourceName turns the int id into a package:id/name string, such as one ending in
    // id/back_button. The message then names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException, carrying the resource name, whenever the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
