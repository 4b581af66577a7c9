/*
 * Binds the techniques_row layout, a LinearLayout root that doubles as the card, with an arrow
 * image and two title texts. Inflation goes through bind. bind finds the arrow, casts the root,
 * then finds both titles, and fails with the resource name of the first child that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class TechniquesRowBinding implements ViewBinding {
  /**
   * Same object as techrowLayCard; returned by getRoot.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView techrowImgArrow;

  @NonNull public final LinearLayout techrowLayCard;

  @NonNull public final TextView techrowTxtTitle;

  @NonNull public final TextView techrowTxtTitleKorean;

  private TechniquesRowBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView techrowImgArrow,
      @NonNull LinearLayout techrowLayCard,
      @NonNull TextView techrowTxtTitle,
      @NonNull TextView techrowTxtTitleKorean) {
    this.rootView = rootView;
    this.techrowImgArrow = techrowImgArrow;
    this.techrowLayCard = techrowLayCard;
    this.techrowTxtTitle = techrowTxtTitle;
    this.techrowTxtTitleKorean = techrowTxtTitleKorean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechniquesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechniquesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the LinearLayout root, not the parent, the view given to
    // bind. addView then attaches it when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.techniques_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: techrow_img_arrow, the root cast, techrow_txt_title,
   * techrow_txt_title_korean. Only the first failure is reported.
   */
  @NonNull
  public static TechniquesRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.techrow_img_arrow;
      ImageView techrowImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (techrowImgArrow == null) {
        break missingId;
      }

      // The card is the root itself. A root that is not a LinearLayout throws ClassCastException
      // only after the arrow lookup has succeeded.
      LinearLayout techrowLayCard = (LinearLayout) rootView;

      id = R.id.techrow_txt_title;
      TextView techrowTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (techrowTxtTitle == null) {
        break missingId;
      }

      id = R.id.techrow_txt_title_korean;
      TextView techrowTxtTitleKorean = ViewBindings.findChildViewById(rootView, id);
      if (techrowTxtTitleKorean == null) {
        break missingId;
      }

      // techrowLayCard is passed as both the root and the card.
      return new TechniquesRowBinding(techrowLayCard, techrowImgArrow, techrowLayCard,
          techrowTxtTitle, techrowTxtTitleKorean);
    }
    // For example, a row layout missing only techrow_txt_title_korean reaches here with id set to
    // that constant, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
