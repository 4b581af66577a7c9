/*
 * Gives typed access to the views of the activity_belts layout. The inflate overloads build the
 * view tree from that layout and hand its root to bind. bind finds each required child by id in a
 * fixed order, wraps the two included layouts in their own binding objects, and throws at the
 * first id it cannot find. The root view is used twice, as the private root and as beltsLayout.
 * Objects are only created by bind, since the constructor is private.
 */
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

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityBeltsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView beltsDescription;
    @NonNull
    public final RelativeLayout beltsLayout;
    @NonNull
    public final TextView beltsName;
    @NonNull
    public final DiscreteScrollView beltsRvwList;
    @NonNull
    public final ObservableScrollView beltsScroll;
    @NonNull
    public final AppOthersHeaderBinding sessionHeader;
    @NonNull
    public final AppMainToolbarBinding sessionToolbar;

    private ActivityBeltsBinding(@NonNull RelativeLayout rootView, @NonNull TextView beltsDescription,
                                 @NonNull RelativeLayout beltsLayout, @NonNull TextView beltsName,
                                 @NonNull DiscreteScrollView beltsRvwList, @NonNull ObservableScrollView beltsScroll,
                                 @NonNull AppOthersHeaderBinding sessionHeader,
                                 @NonNull AppMainToolbarBinding sessionToolbar) {
        this.rootView = rootView;
        this.beltsDescription = beltsDescription;
        this.beltsLayout = beltsLayout;
        this.beltsName = beltsName;
        this.beltsRvwList = beltsRvwList;
        this.beltsScroll = beltsScroll;
        this.sessionHeader = sessionHeader;
        this.sessionToolbar = sessionToolbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBeltsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBeltsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params; the root is
        // then added by hand, so attachToParent true needs a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_belts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBeltsBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the missing view for
        // the error message.
        int id;
        missingId: {
            id = R.id.belts_description;
            TextView beltsDescription = ViewBindings.findChildViewById(rootView, id);
            if (beltsDescription == null) {
                break missingId;
            }

            // The layout root is itself beltsLayout, so no lookup is done; a root that is not a
            // RelativeLayout fails here with ClassCastException.
            RelativeLayout beltsLayout = (RelativeLayout) rootView;

            id = R.id.belts_name;
            TextView beltsName = ViewBindings.findChildViewById(rootView, id);
            if (beltsName == null) {
                break missingId;
            }

            id = R.id.belts_rvw_list;
            DiscreteScrollView beltsRvwList = ViewBindings.findChildViewById(rootView, id);
            if (beltsRvwList == null) {
                break missingId;
            }

            id = R.id.belts_scroll;
            ObservableScrollView beltsScroll = ViewBindings.findChildViewById(rootView, id);
            if (beltsScroll == null) {
                break missingId;
            }

            id = R.id.session_header;
            View sessionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sessionHeader == null) {
                break missingId;
            }
            // The included header gets its own binding, whose bind may throw for ids missing
            // inside it.
            AppOthersHeaderBinding binding_sessionHeader = AppOthersHeaderBinding.bind(sessionHeader);

            id = R.id.session_toolbar;
            View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (sessionToolbar == null) {
                break missingId;
            }
            AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

            return new ActivityBeltsBinding((RelativeLayout) rootView, beltsDescription, beltsLayout,
                    beltsName, beltsRvwList, beltsScroll, binding_sessionHeader, binding_sessionToolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
