/*
 * View binding for the rating feedback screen layout: a send button, a message input, a progress
 * frame, a logo, a scroll container, a toolbar and a title. inflate builds the tree from the
 * layout and forwards the root to bind. bind searches for each of the seven children by ID in the
 * order written, which is alphabetical by ID name, and throws at the first one not found. When all
 * are present, the constructor keeps them in final fields so callers reach views without further
 * lookups.
 */
package ru.melrivel.app2.shared.ratingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.ratingui.R;

public final class FragmentRatingFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionButton btnFeedbackSend;

    @NonNull
    public final AppCompatEditText etFeedbackMessage;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFeedbackTitle;

    /**
     * Plain field assignment with no checks; bind is the path that proves each view exists before
     * this runs.
     */
    public FragmentRatingFeedbackBinding(@NonNull ConstraintLayout root, @NonNull ActionButton btnFeedbackSend,
                                         @NonNull AppCompatEditText etFeedbackMessage,
                                         @NonNull FrameLayout flProgress, @NonNull ImageView ivLogo,
                                         @NonNull NestedScrollView svContent, @NonNull Toolbar toolbar,
                                         @NonNull TextView tvFeedbackTitle) {
        this.root = root;
        this.btnFeedbackSend = btnFeedbackSend;
        this.etFeedbackMessage = etFeedbackMessage;
        this.flProgress = flProgress;
        this.ivLogo = ivLogo;
        this.svContent = svContent;
        this.toolbar = toolbar;
        this.tvFeedbackTitle = tvFeedbackTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with null parent and attachToParent false, so the root is left detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only contributes layout params to the
        // root.
        View root = inflater.inflate(R.layout.fragment_rating_feedback, parent, false);
        if (attachToParent) {
            // Attaching is manual here, so a true flag with a null parent fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRatingFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // Each lookup sets id before searching, so at any break id names the failing view; for
        // example, a layout lacking only toolbar passes the first five checks and breaks with id
        // equal to R.id.toolbar.
        missingId: {
            id = R.id.btnFeedbackSend;
            ActionButton btnFeedbackSend = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedbackSend == null) {
                break missingId;
            }

            id = R.id.etFeedbackMessage;
            AppCompatEditText etFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
            if (etFeedbackMessage == null) {
                break missingId;
            }

            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFeedbackTitle;
            TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackTitle == null) {
                break missingId;
            }

            // The root view is cast rather than found by ID; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentRatingFeedbackBinding((ConstraintLayout) rootView, btnFeedbackSend,
                    etFeedbackMessage, flProgress, ivLogo, svContent, toolbar, tvFeedbackTitle);
        }
        // Only the first missing view is reported, by its full resource name, even if several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
