/*
 * Wraps the views of the activity_where layout: a back ImageView, an osmdroid MapView and a
 * TextView. Both inflate overloads build the view tree and hand its root to bind, which looks up
 * each child by id and passes them to the private constructor. bind can also be called on a tree
 * inflated elsewhere. The object only holds final references, so callers read whereBtnBack,
 * whereMap and whereOsmCopyleft directly and get the root through getRoot.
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

import org.osmdroid.views.MapView;

public final class ActivityWhereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView whereBtnBack;

  @NonNull
  public final MapView whereMap;

  @NonNull
  public final TextView whereOsmCopyleft;

  private ActivityWhereBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView whereBtnBack,
      @NonNull MapView whereMap, @NonNull TextView whereOsmCopyleft) {
    this.rootView = rootView;
    this.whereBtnBack = whereBtnBack;
    this.whereMap = whereMap;
    this.whereOsmCopyleft = whereOsmCopyleft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false. Attaching is done by hand below, so a caller passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_where, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhereBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.where_btn_back;
      ImageView whereBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (whereBtnBack == null) {
        break missingId;
      }

      id = R.id.where_map;
      MapView whereMap = ViewBindings.findChildViewById(rootView, id);
      if (whereMap == null) {
        break missingId;
      }

      id = R.id.where_osm_copyleft;
      TextView whereOsmCopyleft = ViewBindings.findChildViewById(rootView, id);
      if (whereOsmCopyleft == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityWhereBinding((ConstraintLayout) rootView, whereBtnBack, whereMap,
          whereOsmCopyleft);
    }
    // getResourceName turns the int id into package:type/name form. For example, if where_btn_back
    // and where_map are found but where_osm_copyleft is not, id still holds
    // R.id.where_osm_copyleft and the message ends in id/where_osm_copyleft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
