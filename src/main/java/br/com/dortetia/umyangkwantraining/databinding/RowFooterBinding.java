package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dortetia.umyangkwantraining.R;

/**
 * View binding for the "row_footer.xml" layout.
 */
public final class RowFooterBinding implements ViewBinding {

    /**
     * The whole layout is a single TextView, so the binding has no child fields.
     */
    private final TextView rootView;

    private RowFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @return {@link RowFooterBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static RowFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link RowFooterBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static RowFooterBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind() receives the TextView itself.
        View root = inflater.inflate(R.layout.row_footer, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link RowFooterBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView Root view of the row footer interface (row_footer.xml).
     * @return {@link RowFooterBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static RowFooterBinding bind(@NonNull View rootView) {
        // Explicit check, because the cast below would let a null pass through without failing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        return new RowFooterBinding((TextView) rootView);
    }
}
