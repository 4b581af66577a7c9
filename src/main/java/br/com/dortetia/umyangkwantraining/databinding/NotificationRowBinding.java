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

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * View binding for the "notification_row.xml" layout.
 */
public final class NotificationRowBinding implements ViewBinding {

    /**
     * Container for all the elements of a notification row interface.
     */
    public final RoundableLayout notificationrowContainer;

    /**
     * Description text related to the notification title.
     */
    public final TextView notificationrowDescription;

    /**
     * Negative button.
     */
    public final TextView notificationrowNegativeButton;

    /**
     * Neutral button (if necessary).
     */
    public final TextView notificationrowNeutralButton;

    /**
     * Positive button.
     */
    public final TextView notificationrowPositiveButton;

    /**
     * Title of the notification.
     */
    public final TextView notificationrowTitle;

    /**
     * Reference to the element that will receive the icon type of the notification (button).
     */
    public final ImageView notificationrowIcon;

    /**
     * Container of the notification buttons.
     */
    public final LinearLayout notificationrowButtonsContainer;

    /**
     * Root of the inflated layout; it is the same object as notificationrowContainer, since bind()
     * casts the root for both.
     */
    private final RoundableLayout rootView;

    /**
     * Private so that instances come only from bind(), after every required child view has been
     * found.
     */
    private NotificationRowBinding(@NonNull RoundableLayout rootView, @NonNull LinearLayout notificationrowButtonsContainer,
                                   @NonNull RoundableLayout notificationrowContainer, @NonNull TextView notificationrowDescription,
                                   @NonNull ImageView notificationrowIcon, @NonNull TextView notificationrowNegativeButton,
                                   @NonNull TextView notificationrowNeutralButton, @NonNull TextView notificationrowPositiveButton,
                                   @NonNull TextView notificationrowTitle) {
        this.rootView = rootView;
        this.notificationrowButtonsContainer = notificationrowButtonsContainer;
        this.notificationrowContainer = notificationrowContainer;
        this.notificationrowDescription = notificationrowDescription;
        this.notificationrowIcon = notificationrowIcon;
        this.notificationrowNegativeButton = notificationrowNegativeButton;
        this.notificationrowNeutralButton = notificationrowNeutralButton;
        this.notificationrowPositiveButton = notificationrowPositiveButton;
        this.notificationrowTitle = notificationrowTitle;
    }

    @NonNull
    @Override
    public RoundableLayout getRoot() {
        return rootView;
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @return {@link NotificationRowBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link NotificationRowBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; it gets layout params from parent, and
        // attachment is done just below.
        View root = inflater.inflate(R.layout.notification_row, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link NotificationRowBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView View of the notification row interface (notification_row.xml).
     * @return {@link NotificationRowBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static NotificationRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break leaves id naming the first child
        // that was missing.
        missingId: {
            id = R.id.notificationrow_buttons_container;
            LinearLayout notificationrowButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowButtonsContainer == null) {
                break missingId;
            }

            // The root doubles as the container; this cast throws ClassCastException if the
            // layout's root is not a RoundableLayout.
            RoundableLayout notificationrowContainer = (RoundableLayout) rootView;

            id = R.id.notificationrow_description;
            TextView notificationrowDescription = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowDescription == null) {
                break missingId;
            }

            id = R.id.notificationrow_icon;
            ImageView notificationrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowIcon == null) {
                break missingId;
            }

            id = R.id.notificationrow_negative_button;
            TextView notificationrowNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowNegativeButton == null) {
                break missingId;
            }

            id = R.id.notificationrow_neutral_button;
            TextView notificationrowNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowNeutralButton == null) {
                break missingId;
            }

            id = R.id.notificationrow_positive_button;
            TextView notificationrowPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowPositiveButton == null) {
                break missingId;
            }

            id = R.id.notificationrow_title;
            TextView notificationrowTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationrowTitle == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter order, which differs from the
            // order of the lookups.
            return new NotificationRowBinding((RoundableLayout) rootView, notificationrowButtonsContainer,
                    notificationrowContainer, notificationrowDescription, notificationrowIcon,
                    notificationrowNegativeButton, notificationrowNeutralButton,
                    notificationrowPositiveButton, notificationrowTitle);
        }
        // Only reached through a break; getResourceName turns the id into a readable name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
