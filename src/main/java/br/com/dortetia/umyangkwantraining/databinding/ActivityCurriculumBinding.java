/*
 * Gives typed access to the views of the activity_curriculum layout: an info text, a ViewPager2, a
 * version button with its container, and an included toolbar. The inflate overloads inflate the
 * layout and hand its root to bind. bind takes the root itself as geupBack, then looks up the
 * other views by id in a fixed order. It binds the toolbar include through AppMainToolbarBinding
 * and throws at the first id not found.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.dortetia.umyangkwantraining.R;

public final class ActivityCurriculumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout geupBack;
    @NonNull
    public final TextView geupInfo;
    @NonNull
    public final ViewPager2 geupPager;
    @NonNull
    public final TextView geupVersionButton;
    @NonNull
    public final LinearLayout geupVersionContainer;
    @NonNull
    public final AppMainToolbarBinding sessionMenu;

    private ActivityCurriculumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout geupBack,
                                      @NonNull TextView geupInfo, @NonNull ViewPager2 geupPager,
                                      @NonNull TextView geupVersionButton,
                                      @NonNull LinearLayout geupVersionContainer,
                                      @NonNull AppMainToolbarBinding sessionMenu) {
        this.rootView = rootView;
        this.geupBack = geupBack;
        this.geupInfo = geupInfo;
        this.geupPager = geupPager;
        this.geupVersionButton = geupVersionButton;
        this.geupVersionContainer = geupVersionContainer;
        this.sessionMenu = sessionMenu;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurriculumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching happens afterwards,
        // and with attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_curriculum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurriculumBinding bind(@NonNull View rootView) {
        // The root doubles as geupBack and is cast before any lookup, so a root that is not a
        // RelativeLayout throws ClassCastException before the missing-id check can run.
        RelativeLayout geupBack = (RelativeLayout) rootView;

        // Tracks the id being searched so the error path can name the first missing view.
        int id;
        missingId: {
            id = R.id.geup_info;
            TextView geupInfo = ViewBindings.findChildViewById(rootView, id);
            if (geupInfo == null) {
                break missingId;
            }

            id = R.id.geup_pager;
            ViewPager2 geupPager = ViewBindings.findChildViewById(rootView, id);
            if (geupPager == null) {
                break missingId;
            }

            id = R.id.geup_version_button;
            TextView geupVersionButton = ViewBindings.findChildViewById(rootView, id);
            if (geupVersionButton == null) {
                break missingId;
            }

            id = R.id.geup_version_container;
            LinearLayout geupVersionContainer = ViewBindings.findChildViewById(rootView, id);
            if (geupVersionContainer == null) {
                break missingId;
            }

            id = R.id.session_menu;
            View sessionMenu = ViewBindings.findChildViewById(rootView, id);
            if (sessionMenu == null) {
                break missingId;
            }
            // The session_menu include is wrapped in AppMainToolbarBinding, whose bind may throw
            // for ids missing inside the included layout.
            AppMainToolbarBinding binding_sessionMenu = AppMainToolbarBinding.bind(sessionMenu);

            return new ActivityCurriculumBinding((RelativeLayout) rootView, geupBack, geupInfo,
                    geupPager, geupVersionButton, geupVersionContainer, binding_sessionMenu);
        }
        // Reached only after a break; the numeric id is turned into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
