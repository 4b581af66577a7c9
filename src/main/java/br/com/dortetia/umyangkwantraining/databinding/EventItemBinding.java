/*
 * Wraps the event_item layout: a CardView root holding ten required views. Among them are a
 * KenBurnsView background, edit and delete ImageViews, a LabelLayout, an overlay View, title and
 * subtitle TextViews and a toolbar LinearLayout. Either inflate overload inflates unattached and
 * calls bind, which resolves each view by id in a fixed order, stops at the first null and throws
 * with that id's resource name. A returned instance therefore has every field set, while a layout
 * missing any view cannot be bound at all.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;
import br.com.dortetia.umyangkwantraining.views.LabelLayout;

import com.flaviofaria.kenburnsview.KenBurnsView;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KenBurnsView eventitemBackground;

  @NonNull
  public final ImageView eventitemBtnDelete;

  @NonNull
  public final ImageView eventitemBtnEdit;

  /**
   * Resolved by id beneath the root rather than cast from it, so it can be a different card from
   * the one getRoot returns.
   */
  @NonNull
  public final CardView eventitemContainer;

  @NonNull
  public final ImageView eventitemImage;

  @NonNull
  public final LabelLayout eventitemNew;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View eventitemOverlay;

  @NonNull
  public final TextView eventitemSubtitle;

  @NonNull
  public final TextView eventitemTitle;

  @NonNull
  public final LinearLayout eventitemToolbarContainer;

  private EventItemBinding(@NonNull CardView rootView,
      @NonNull KenBurnsView eventitemBackground, @NonNull ImageView eventitemBtnDelete,
      @NonNull ImageView eventitemBtnEdit, @NonNull CardView eventitemContainer,
      @NonNull ImageView eventitemImage, @NonNull LabelLayout eventitemNew,
      @NonNull View eventitemOverlay, @NonNull TextView eventitemSubtitle,
      @NonNull TextView eventitemTitle, @NonNull LinearLayout eventitemToolbarContainer) {
    this.rootView = rootView;
    this.eventitemBackground = eventitemBackground;
    this.eventitemBtnDelete = eventitemBtnDelete;
    this.eventitemBtnEdit = eventitemBtnEdit;
    this.eventitemContainer = eventitemContainer;
    this.eventitemImage = eventitemImage;
    this.eventitemNew = eventitemNew;
    this.eventitemOverlay = eventitemOverlay;
    this.eventitemSubtitle = eventitemSubtitle;
    this.eventitemTitle = eventitemTitle;
    this.eventitemToolbarContainer = eventitemToolbarContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root the CardView that bind casts; the view is added to the
    // parent afterward only when asked.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: with both eventitem_image and eventitem_title absent, id still
    // names eventitem_image when the block is left, since it is checked earlier.
    missingId: {
      id = R.id.eventitem_background;
      KenBurnsView eventitemBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventitemBackground == null) {
        break missingId;
      }

      id = R.id.eventitem_btn_delete;
      ImageView eventitemBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (eventitemBtnDelete == null) {
        break missingId;
      }

      id = R.id.eventitem_btn_edit;
      ImageView eventitemBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (eventitemBtnEdit == null) {
        break missingId;
      }

      id = R.id.eventitem_container;
      CardView eventitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventitemContainer == null) {
        break missingId;
      }

      id = R.id.eventitem_image;
      ImageView eventitemImage = ViewBindings.findChildViewById(rootView, id);
      if (eventitemImage == null) {
        break missingId;
      }

      id = R.id.eventitem_new;
      // LabelLayout comes from this app's views package; a view of another class under this id
      // fails the assignment with ClassCastException.
      LabelLayout eventitemNew = ViewBindings.findChildViewById(rootView, id);
      if (eventitemNew == null) {
        break missingId;
      }

      id = R.id.eventitem_overlay;
      View eventitemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eventitemOverlay == null) {
        break missingId;
      }

      id = R.id.eventitem_subtitle;
      TextView eventitemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (eventitemSubtitle == null) {
        break missingId;
      }

      id = R.id.eventitem_title;
      TextView eventitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventitemTitle == null) {
        break missingId;
      }

      id = R.id.eventitem_toolbar_container;
      LinearLayout eventitemToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventitemToolbarContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views; the root cast assumes a
      // CardView.
      return new EventItemBinding((CardView) rootView, eventitemBackground, eventitemBtnDelete,
          eventitemBtnEdit, eventitemContainer, eventitemImage, eventitemNew, eventitemOverlay,
          eventitemSubtitle, eventitemTitle, eventitemToolbarContainer);
    }
    // getResourceName converts the numeric id left by the failed lookup into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
