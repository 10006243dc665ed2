/*
 * Binds the nine child views of the experience motivator's layout to typed fields under a
 * FrameLayout root. A caller can call inflate, which creates the view tree and hands it to bind,
 * or can pass an already inflated view to bind. bind looks up each required id in a fixed order.
 * It builds the binding only when every lookup succeeds, and otherwise throws with the name of the
 * first id it could not find. The fields are final, so a binding stays tied to the one view tree
 * it was built from.
 */
package ru.melrivel.app2.features.lanvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * View binding of the experience motivator's layout (layout_7f0d0080): primaryButton, secondaryButton, subtitleText, footerText, container, progress, imageView, detailText, titleText.
 */
public final class ExperienceMotivationDialogBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it typed as FrameLayout rather than
     * plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only way to create a binding, and every view it receives has already
     * been checked for null.
     */
    private ExperienceMotivationDialogBinding(@NonNull FrameLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull LinearLayout container, @NonNull ProgressBar progress, @NonNull ImageView imageView, @NonNull TextView detailText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.container = container;
        this.progress = progress;
        this.imageView = imageView;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExperienceMotivationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. Parent only supplies the layout params for
        // the root, and addView below attaches it when asked, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_7f0d0080, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExperienceMotivationDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After a failed lookup it still names
        // that view, so the message reports the first missing one. For example, if subtitleText is
        // absent, the exception names subtitleText and footerText onward are never looked up.
        int id;
        missingId: {
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout, even when
            // all nine children were found.
            return new ExperienceMotivationDialogBinding((FrameLayout) rootView, primaryButton, secondaryButton, subtitleText, footerText, container, progress, imageView, detailText, titleText);
        }
        // Reached only through a break, that is, after some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
