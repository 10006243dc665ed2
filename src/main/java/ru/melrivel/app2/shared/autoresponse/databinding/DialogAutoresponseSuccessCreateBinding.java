/*
 * Holds the views of the dialog_autoresponse_success_create layout, each looked up once by id so
 * callers reach them as fields. inflate builds the layout and hands its root to bind. bind looks
 * up each required child id in turn and either builds the binding or throws for the first id it
 * does not find. Every field is set only in the private constructor, so a binding exists only when
 * all ten views were found.
 */
package ru.melrivel.app2.shared.autoresponse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_autoresponse_success_create: progressBar, contentScroll, actionButton, ibClose, tvTitle, cvDescriptionContainer, tvDescription, tvBullets, ivIcon, tvAdditional.
 */
public final class DialogAutoresponseSuccessCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View contentScroll;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final View ibClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View cvDescriptionContainer;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvBullets;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAdditional;

    private DialogAutoresponseSuccessCreateBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull View contentScroll, @NonNull TextView actionButton, @NonNull View ibClose, @NonNull TextView tvTitle, @NonNull View cvDescriptionContainer, @NonNull TextView tvDescription, @NonNull TextView tvBullets, @NonNull ImageView ivIcon, @NonNull TextView tvAdditional) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.contentScroll = contentScroll;
        this.actionButton = actionButton;
        this.ibClose = ibClose;
        this.tvTitle = tvTitle;
        this.cvDescriptionContainer = cvDescriptionContainer;
        this.tvDescription = tvDescription;
        this.tvBullets = tvBullets;
        this.ivIcon = ivIcon;
        this.tvAdditional = tvAdditional;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root takes no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogAutoresponseSuccessCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false even when attaching, because inflating with
     * true returns the parent instead of the layout's root, and bind needs that root. Here parent
     * only supplies layout parameters. When attachToParent is true, parent must be non-null for
     * addView.
     */
    @NonNull
    public static DialogAutoresponseSuccessCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_autoresponse_success_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoresponseSuccessCreateBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block, so after a break it still holds the id whose
        // lookup failed and the exception can name it.
        int id;
        missingId: {
            // The views are looked up in field order, and the first missing one stops the search.
            // The message therefore names only that id, even if later ones are missing too.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.contentScroll;
            View contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.ibClose;
            View ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.cvDescriptionContainer;
            View cvDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvBullets;
            TextView tvBullets = ViewBindings.findChildViewById(rootView, id);
            if (tvBullets == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAdditional;
            TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditional == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root is cast to LinearLayout here,
            // so a root of another type fails with a ClassCastException after the lookups.
            return new DialogAutoresponseSuccessCreateBinding((LinearLayout) rootView, progressBar, contentScroll, actionButton, ibClose, tvTitle, cvDescriptionContainer, tvDescription, tvBullets, ivIcon, tvAdditional);
        }
        // getResourceName gives the full package:type/entry name of the id, which goes into the
        // message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
