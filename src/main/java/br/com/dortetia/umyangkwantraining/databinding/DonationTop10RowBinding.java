/*
 * Wraps the donation_top10_row layout, a CardView holding a name, a position and a trophy image.
 * The root card is exposed twice, through getRoot and the donationtop10rowContainer field. bind
 * finds the three children by id in order and throws with the first missing one's resource name.
 * Both inflate overloads inflate unattached and route through bind, so every route gets the same
 * checks.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

public final class DonationTop10RowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView donationtop10rowContainer;

  @NonNull
  public final TextView donationtop10rowName;

  @NonNull
  public final TextView donationtop10rowPosition;

  @NonNull
  public final ImageView donationtop10rowThrophy;

  private DonationTop10RowBinding(@NonNull CardView rootView,
      @NonNull CardView donationtop10rowContainer, @NonNull TextView donationtop10rowName,
      @NonNull TextView donationtop10rowPosition, @NonNull ImageView donationtop10rowThrophy) {
    this.rootView = rootView;
    this.donationtop10rowContainer = donationtop10rowContainer;
    this.donationtop10rowName = donationtop10rowName;
    this.donationtop10rowPosition = donationtop10rowPosition;
    this.donationtop10rowThrophy = donationtop10rowThrophy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationTop10RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationTop10RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root the CardView itself, which the cast in bind requires.
    View root = inflater.inflate(R.layout.donation_top10_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationTop10RowBinding bind(@NonNull View rootView) {
    // The root card is also the container view.
    CardView donationtop10rowContainer = (CardView) rootView;

    // The root cast above runs before any lookup, so a non-CardView root throws ClassCastException
    // before a missing child could be reported.
    int id;
    missingId: {
      id = R.id.donationtop10row_name;
      TextView donationtop10rowName = ViewBindings.findChildViewById(rootView, id);
      if (donationtop10rowName == null) {
        break missingId;
      }

      // Each failed lookup leaves its own id in id. If both the position and trophy views are
      // missing, the message names donationtop10row_position because it is checked first.
      id = R.id.donationtop10row_position;
      TextView donationtop10rowPosition = ViewBindings.findChildViewById(rootView, id);
      if (donationtop10rowPosition == null) {
        break missingId;
      }

      id = R.id.donationtop10row_throphy;
      ImageView donationtop10rowThrophy = ViewBindings.findChildViewById(rootView, id);
      if (donationtop10rowThrophy == null) {
        break missingId;
      }

      // The root is passed both as rootView and as donationtop10rowContainer, so changes made
      // through either field affect the same card.
      return new DonationTop10RowBinding((CardView) rootView, donationtop10rowContainer,
          donationtop10rowName, donationtop10rowPosition, donationtop10rowThrophy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
