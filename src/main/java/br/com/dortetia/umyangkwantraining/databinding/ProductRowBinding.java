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

/**
 * View binding for the "product_row.xml" layout.
 */
public final class ProductRowBinding implements ViewBinding {

    /**
     * Container with all the elements related to a product (session) of the application.
     */
    @NonNull
    public final CardView productrowContainer;

    /**
     * Session description, can be a small summary or detail.
     */
    @NonNull
    public final TextView productrowDescription;

    /**
     * Session price.
     */
    @NonNull
    public final TextView productrowPrice;

    /**
     * Session title.
     */
    @NonNull
    public final TextView productrowTitle;

    /**
     * Button to open the donation area (if necessary).
     */
    @NonNull
    public final ImageView productrowBtnDonate;

    /**
     * Root of the inflated layout; it is the same object as productrowContainer.
     */
    private final CardView rootView;

    /**
     * Private so that instances come only from bind() once all children have been found.
     */
    private ProductRowBinding(@NonNull CardView rootView, @NonNull ImageView productrowBtnDonate,
                              @NonNull CardView productrowContainer,
                              @NonNull TextView productrowDescription, @NonNull TextView productrowPrice,
                              @NonNull TextView productrowTitle) {
        this.rootView = rootView;
        this.productrowBtnDonate = productrowBtnDonate;
        this.productrowContainer = productrowContainer;
        this.productrowDescription = productrowDescription;
        this.productrowPrice = productrowPrice;
        this.productrowTitle = productrowTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @return {@link ProductRowBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProductRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link ProductRowBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProductRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind() receives the card itself.
        View root = inflater.inflate(R.layout.product_row, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link ProductRowBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView Root view of the product row interface (product_row.xml).
     * @return {@link ProductRowBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProductRowBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the first missing child, and that id is used to build the
        // error message.
        missingId: {
            id = R.id.productrow_btn_donate;
            ImageView productrowBtnDonate = ViewBindings.findChildViewById(rootView, id);
            if (productrowBtnDonate == null) {
                break missingId;
            }

            // The root doubles as the container; the cast throws ClassCastException if the root is
            // not a CardView.
            CardView productrowContainer = (CardView) rootView;

            id = R.id.productrow_description;
            TextView productrowDescription = ViewBindings.findChildViewById(rootView, id);
            if (productrowDescription == null) {
                break missingId;
            }

            id = R.id.productrow_price;
            TextView productrowPrice = ViewBindings.findChildViewById(rootView, id);
            if (productrowPrice == null) {
                break missingId;
            }

            id = R.id.productrow_title;
            TextView productrowTitle = ViewBindings.findChildViewById(rootView, id);
            if (productrowTitle == null) {
                break missingId;
            }

            // Argument order follows the constructor's parameters: the donate button comes before
            // the container.
            return new ProductRowBinding((CardView) rootView, productrowBtnDonate, productrowContainer,
                    productrowDescription, productrowPrice, productrowTitle);
        }
        // Only reached through a break out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
