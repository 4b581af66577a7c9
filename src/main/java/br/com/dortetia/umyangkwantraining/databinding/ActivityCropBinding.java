/*
 * Gives typed access to the three views of the activity_crop layout, whose root is a
 * ConstraintLayout. Inflating goes through bind, which looks up each view by id in order and
 * throws at the first one missing, naming it by its resource name.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView cropBack;
    @NonNull
    public final CircleImageView cropCut;
    @NonNull
    public final CropImageView cropImg;

    private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cropBack,
                                @NonNull CircleImageView cropCut, @NonNull CropImageView cropImg) {
        this.rootView = rootView;
        this.cropBack = cropBack;
        this.cropCut = cropCut;
        this.cropImg = cropImg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is always false here; the root is added to parent only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks to the error path with id still set to the lookup that failed; for
        // example, a layout without crop_cut stops at that lookup, and crop_img is never searched.
        missingId: {
            id = R.id.crop_back;
            ImageView cropBack = ViewBindings.findChildViewById(rootView, id);
            if (cropBack == null) {
                break missingId;
            }

            id = R.id.crop_cut;
            CircleImageView cropCut = ViewBindings.findChildViewById(rootView, id);
            if (cropCut == null) {
                break missingId;
            }

            id = R.id.crop_img;
            CropImageView cropImg = ViewBindings.findChildViewById(rootView, id);
            if (cropImg == null) {
                break missingId;
            }

            // Only reached when all three lookups found a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityCropBinding((ConstraintLayout) rootView, cropBack, cropCut, cropImg);
        }
        // Builds the message from the resource name rather than the raw number, so the error names
        // the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
