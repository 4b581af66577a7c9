/*
 * Gives typed access to the views of the activity_confirmations layout: a confirm button, a list
 * and an included toolbar. The inflate overloads inflate that layout and pass its root to bind.
 * bind finds each child by id in a fixed order, wraps the toolbar in AppMainToolbarBinding, and
 * throws at the first id not found.
 */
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

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityConfirmationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CircleImageView confirmationBtnConfirm;
    @NonNull
    public final ObservableRecyclerView confirmationRvwList;
    @NonNull
    public final AppMainToolbarBinding sessionToolbar;

    private ActivityConfirmationsBinding(@NonNull RelativeLayout rootView,
                                         @NonNull CircleImageView confirmationBtnConfirm,
                                         @NonNull ObservableRecyclerView confirmationRvwList,
                                         @NonNull AppMainToolbarBinding sessionToolbar) {
        this.rootView = rootView;
        this.confirmationBtnConfirm = confirmationBtnConfirm;
        this.confirmationRvwList = confirmationRvwList;
        this.sessionToolbar = sessionToolbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmationsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true the root is added
        // afterwards, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_confirmations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmationsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block, leaving id set to the missing view's id
        // for the message below.
        missingId: {
            id = R.id.confirmation_btn_confirm;
            CircleImageView confirmationBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (confirmationBtnConfirm == null) {
                break missingId;
            }

            id = R.id.confirmation_rvw_list;
            ObservableRecyclerView confirmationRvwList = ViewBindings.findChildViewById(rootView, id);
            if (confirmationRvwList == null) {
                break missingId;
            }

            id = R.id.session_toolbar;
            View sessionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (sessionToolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its view is wrapped in its own binding class
            // rather than stored as a plain View.
            AppMainToolbarBinding binding_sessionToolbar = AppMainToolbarBinding.bind(sessionToolbar);

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityConfirmationsBinding((RelativeLayout) rootView, confirmationBtnConfirm,
                    confirmationRvwList, binding_sessionToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
