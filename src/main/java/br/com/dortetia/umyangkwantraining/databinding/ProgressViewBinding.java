package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

/**
 * View binding for the "progress_view.xml" layout.
 */
public final class ProgressViewBinding implements ViewBinding {

    /**
     * Progress bar shown while information is loading.
     */
    @NonNull
    public final ProgressBar progressViewBar;

    /**
     * Progress bar container.
     */
    @NonNull
    public final RelativeLayout progressViewContainer;

    /**
     * Internal message area of the progress bar container.
     */
    @NonNull
    public final TextView progressViewMessage;

    /**
     * Root of the inflated layout; it is the same object as progressViewContainer.
     */
    private final RelativeLayout rootView;

    private ProgressViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressViewBar,
                                @NonNull RelativeLayout progressViewContainer,
                                @NonNull TextView progressViewMessage) {
        this.rootView = rootView;
        this.progressViewBar = progressViewBar;
        this.progressViewContainer = progressViewContainer;
        this.progressViewMessage = progressViewMessage;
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
     * @return {@link ProgressViewBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link ProgressViewBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind() receives the layout root.
        View root = inflater.inflate(R.layout.progress_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link ProgressViewBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView Root view of the progress interface (progress_view.xml).
     * @return {@link ProgressViewBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static ProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // Two required children; whichever is found missing first is the one named in the
        // exception.
        missingId: {
            id = R.id.progress_view_bar;
            ProgressBar progressViewBar = ViewBindings.findChildViewById(rootView, id);
            if (progressViewBar == null) {
                break missingId;
            }

            // The root doubles as the container; the cast throws ClassCastException if the root is
            // not a RelativeLayout.
            RelativeLayout progressViewContainer = (RelativeLayout) rootView;

            id = R.id.progress_view_message;
            TextView progressViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (progressViewMessage == null) {
                break missingId;
            }

            return new ProgressViewBinding((RelativeLayout) rootView, progressViewBar,
                    progressViewContainer, progressViewMessage);
        }
        // Only reached through a break; the id is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
