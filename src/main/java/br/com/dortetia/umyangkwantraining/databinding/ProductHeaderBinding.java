package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

/**
 * View binding for the "product_header.xml" layout.
 */
public final class ProductHeaderBinding implements ViewBinding {

    /**
     * Default product header.
     */
    @NonNull
    public final AppOthersHeaderBinding sessionHeader;

    /**
     * Root of the inflated layout, cast to RelativeLayout in bind().
     */
    private final RelativeLayout rootView;

    private ProductHeaderBinding(@NonNull RelativeLayout rootView,
                                 @NonNull AppOthersHeaderBinding sessionHeader) {
        this.rootView = rootView;
        this.sessionHeader = sessionHeader;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @return {@link ProductHeaderBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link ProductHeaderBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind() works on the layout root.
        View root = inflater.inflate(R.layout.product_header, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link ProductHeaderBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView Root view of the product header interface (product_header.xml).
     * @return {@link ProductHeaderBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProductHeaderBinding bind(@NonNull View rootView) {
        // There is only one required child, so a plain if is used instead of a labelled block.
        int id = R.id.session_header;
        View sessionHeader = ViewBindings.findChildViewById(rootView, id);
        if (sessionHeader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included header has its own binding, built from the view found by id, so its
        // children are looked up inside that view.
        AppOthersHeaderBinding binding = AppOthersHeaderBinding.bind(sessionHeader);
        // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return new ProductHeaderBinding((RelativeLayout) rootView, binding);
    }
}
