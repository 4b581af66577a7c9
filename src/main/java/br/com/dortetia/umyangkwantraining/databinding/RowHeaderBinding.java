package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

/**
 * View binding for the "row_header.xml" layout.
 */
public final class RowHeaderBinding implements ViewBinding {

    /**
     * Header band containing the red, green and gray color elements.
     */
    @NonNull
    public final RelativeLayout rowheaderColors;

    /**
     * Element showing the green color.
     */
    @NonNull
    public final View rowheaderGreen;

    /**
     * Element showing the gray color.
     */
    @NonNull
    public final View rowheaderGrey;

    /**
     * Information text of the header.
     */
    @NonNull
    public final TextView rowheaderInfo;

    /**
     * Element showing the red color.
     */
    @NonNull
    public final View rowheaderRed;

    /**
     * Text for the green color.
     */
    @NonNull
    public final TextView rowheaderTxtGreen;

    /**
     * Text for the gray color.
     */
    @NonNull
    public final TextView rowheaderTxtGrey;

    /**
     * Text for the red color.
     */
    @NonNull
    public final TextView rowheaderTxtRed;

    /**
     * Default session header.
     */
    @NonNull
    public final AppOthersHeaderBinding sessionHeader;

    /**
     * Root of the inflated layout, cast to RelativeLayout in bind().
     */
    private final RelativeLayout rootView;

    /**
     * Private so that instances come only from bind(), after all nine children have been resolved.
     */
    private RowHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rowheaderColors,
                             @NonNull View rowheaderGreen, @NonNull View rowheaderGrey,
                             @NonNull TextView rowheaderInfo, @NonNull View rowheaderRed,
                             @NonNull TextView rowheaderTxtGreen, @NonNull TextView rowheaderTxtGrey,
                             @NonNull TextView rowheaderTxtRed, @NonNull AppOthersHeaderBinding sessionHeader) {
        this.rootView = rootView;
        this.rowheaderColors = rowheaderColors;
        this.rowheaderGreen = rowheaderGreen;
        this.rowheaderGrey = rowheaderGrey;
        this.rowheaderInfo = rowheaderInfo;
        this.rowheaderRed = rowheaderRed;
        this.rowheaderTxtGreen = rowheaderTxtGreen;
        this.rowheaderTxtGrey = rowheaderTxtGrey;
        this.rowheaderTxtRed = rowheaderTxtRed;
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
     * @return {@link RowHeaderBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link RowHeaderBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind() works on the layout root.
        View root = inflater.inflate(R.layout.row_header, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link RowHeaderBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView Root view of the row header interface (row_header.xml).
     * @return {@link RowHeaderBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static RowHeaderBinding bind(@NonNull View rootView) {
        int id;
        // All nine children are required; a break leaves id naming the first one that was not
        // found.
        missingId: {
            id = R.id.rowheader_colors;
            RelativeLayout rowheaderColors = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderColors == null) {
                break missingId;
            }

            id = R.id.rowheader_green;
            // The color markers are typed as plain View, so any view class with this id is
            // accepted.
            View rowheaderGreen = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderGreen == null) {
                break missingId;
            }

            id = R.id.rowheader_grey;
            View rowheaderGrey = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderGrey == null) {
                break missingId;
            }

            id = R.id.rowheader_info;
            TextView rowheaderInfo = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderInfo == null) {
                break missingId;
            }

            id = R.id.rowheader_red;
            View rowheaderRed = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderRed == null) {
                break missingId;
            }

            id = R.id.rowheader_txt_green;
            TextView rowheaderTxtGreen = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderTxtGreen == null) {
                break missingId;
            }

            id = R.id.rowheader_txt_grey;
            TextView rowheaderTxtGrey = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderTxtGrey == null) {
                break missingId;
            }

            id = R.id.rowheader_txt_red;
            TextView rowheaderTxtRed = ViewBindings.findChildViewById(rootView, id);
            if (rowheaderTxtRed == null) {
                break missingId;
            }

            // The included header is looked up last, so any missing child of this layout is
            // reported before it.
            id = R.id.session_header;
            View sessionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sessionHeader == null) {
                break missingId;
            }
            // This nested bind can throw its own missing-view exception for the header's children,
            // and that exception is not caught here.
            AppOthersHeaderBinding binding = AppOthersHeaderBinding.bind(sessionHeader);

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new RowHeaderBinding((RelativeLayout) rootView, rowheaderColors, rowheaderGreen,
                    rowheaderGrey, rowheaderInfo, rowheaderRed, rowheaderTxtGreen, rowheaderTxtGrey,
                    rowheaderTxtRed, binding);
        }
        // Only reached through a break out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
