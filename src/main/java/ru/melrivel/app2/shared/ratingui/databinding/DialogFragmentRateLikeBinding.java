/*
 * View binding for the rate-like dialog layout. inflate builds the view tree from the layout,
 * optionally attaches it, then hands the root to bind, which looks up each required child by ID.
 * The first missing child ends the lookup with an exception naming it; otherwise the constructor
 * stores all views as final fields.
 */
package ru.melrivel.app2.shared.ratingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.ratingui.R;

public final class DialogFragmentRateLikeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrierMessage;

    @NonNull
    public final ActionButton btnRateDislike;

    @NonNull
    public final ActionButton btnRateLike;

    @NonNull
    public final ImageView ivRateLogo;

    @NonNull
    public final TextView tvRateLikeMessage;

    /**
     * Stores views already resolved by bind; no lookup or null check happens here, so direct
     * callers must supply matching views.
     */
    public DialogFragmentRateLikeBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierMessage,
                                         @NonNull ActionButton btnRateDislike, @NonNull ActionButton btnRateLike,
                                         @NonNull ImageView ivRateLogo, @NonNull TextView tvRateLikeMessage) {
        this.root = root;
        this.barrierMessage = barrierMessage;
        this.btnRateDislike = btnRateDislike;
        this.btnRateLike = btnRateLike;
        this.ivRateLogo = ivRateLogo;
        this.tvRateLikeMessage = tvRateLikeMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentRateLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so no parent supplies layout params for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentRateLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout params while attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_fragment_rate_like, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentRateLikeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // IDs are tried in the order written; if btnRateDislike is absent, id still holds
        // R.id.btnRateDislike at the break and later views are never searched.
        missingId: {
            id = R.id.barrierMessage;
            Barrier barrierMessage = ViewBindings.findChildViewById(rootView, id);
            if (barrierMessage == null) {
                break missingId;
            }

            id = R.id.btnRateDislike;
            ActionButton btnRateDislike = ViewBindings.findChildViewById(rootView, id);
            if (btnRateDislike == null) {
                break missingId;
            }

            id = R.id.btnRateLike;
            ActionButton btnRateLike = ViewBindings.findChildViewById(rootView, id);
            if (btnRateLike == null) {
                break missingId;
            }

            id = R.id.ivRateLogo;
            ImageView ivRateLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRateLogo == null) {
                break missingId;
            }

            id = R.id.tvRateLikeMessage;
            TextView tvRateLikeMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRateLikeMessage == null) {
                break missingId;
            }

            // The root is not looked up by ID; the cast throws ClassCastException if rootView is
            // not a ConstraintLayout.
            return new DialogFragmentRateLikeBinding((ConstraintLayout) rootView, barrierMessage,
                    btnRateDislike, btnRateLike, ivRateLogo, tvRateLikeMessage);
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
