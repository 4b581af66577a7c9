package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * View binding for the "player_control_view.xml" layout.
 */
public final class PlayerControlViewBinding implements ViewBinding {

    /**
     * Duration of the currently selected video.
     */
    @NonNull
    public final TextView exoDuration;

    /**
     * Fast forward video button.
     */
    @NonNull
    public final ImageButton exoFfwd;

    /**
     * Pause video button.
     */
    @NonNull
    public final ImageButton exoPause;

    /**
     * Play video button.
     */
    @NonNull
    public final ImageButton exoPlay;

    /**
     * Position in the video where it is playing.
     */
    @NonNull
    public final TextView exoPosition;

    /**
     * Time bar showing the progress of the video being played.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

    /**
     * Video rewind button.
     */
    @NonNull
    public final ImageButton exoRew;

    /**
     * Video playback speed control button.
     */
    @NonNull
    public final ImageButton exoSpeed;

    /**
     * Root of the inflated layout, cast to LinearLayout in bind().
     */
    private final LinearLayout rootView;

    private PlayerControlViewBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
                                     @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause,
                                     @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
                                     @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
                                     @NonNull ImageButton exoSpeed) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRew = exoRew;
        this.exoSpeed = exoSpeed;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @return {@link PlayerControlViewBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Function responsible for creating the binding object (similar to "findViewById").
     *
     * @param inflater {@link LayoutInflater} object.
     * @param parent Parent interface reference
     * @param attachToParent Boolean indicating whether the new layout is to be added to an already
     *                       parent (parent) or not.
     * @return {@link PlayerControlViewBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind() always receives the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.player_control_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Function responsible for getting and returning the {@link PlayerControlViewBinding} object
     * necessary to provide binding of the interface elements.
     *
     * @param rootView Root view of the player control interface (player_control_view.xml).
     * @return {@link PlayerControlViewBinding} object necessary to provide the correct binding of
     * the interface elements.
     */
    @NonNull
    public static PlayerControlViewBinding bind(@NonNull View rootView) {
        int id;
        // Every control is required: the first one not found ends the block, and id then names
        // that view.
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            // The progress view must be a DefaultTimeBar, because the result of findChildViewById
            // is assigned to that type.
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
            if (exoRew == null) {
                break missingId;
            }

            id = R.id.exo_speed;
            ImageButton exoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (exoSpeed == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new PlayerControlViewBinding((LinearLayout) rootView, exoDuration, exoFfwd,
                    exoPause, exoPlay, exoPosition, exoProgress, exoRew, exoSpeed);
        }
        // Only reached through a break; the resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
