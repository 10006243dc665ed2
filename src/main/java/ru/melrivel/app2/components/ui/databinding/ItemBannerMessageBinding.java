/*
 * View binding for a banner message item: a ConstraintLayout root carrying a logo image, a title
 * and a message. The root itself is exposed a second time as clBannerMessage, so bind looks up
 * only three children by id. inflate feeds bind the newly built root, and a missing child ends in
 * an exception naming its id.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.R;

public final class ItemBannerMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clBannerMessage;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * root and clBannerMessage receive the same ConstraintLayout when the binding is built through
     * bind.
     */
    public ItemBannerMessageBinding(@NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout clBannerMessage,
            @NonNull final AppCompatImageView ivLogo,
            @NonNull final AppCompatTextView tvMessage,
            @NonNull final AppCompatTextView tvTitle) {
        this.root = root;
        this.clBannerMessage = clBannerMessage;
        this.ivLogo = ivLogo;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBannerMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerMessageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; a requested attach then
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_banner_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerMessageBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        missingId: {
            // The container is the root itself and is cast before any lookup. A root that is not a
            // ConstraintLayout therefore throws ClassCastException ahead of the missing-view
            // checks.
            final ConstraintLayout clBannerMessage = (ConstraintLayout) rootView;

            // Lookups run logo, then message, then title; a null one breaks out of the block and
            // skips the constructor. If tvMessage is missing, id holds R.id.tvMessage and tvTitle
            // is never searched.
            id = R.id.ivLogo;
            final AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            final AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemBannerMessageBinding((ConstraintLayout) rootView, clBannerMessage, ivLogo, tvMessage,
                    tvTitle);
        }
        // Every break happens after id is set, so the message names the absent view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
