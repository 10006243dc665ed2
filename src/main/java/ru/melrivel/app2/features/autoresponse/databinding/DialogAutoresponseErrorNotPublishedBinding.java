/*
 * Binds the autoresponse "not published" error dialog: a title, a primary ActionButton and a
 * secondary view, all under a LinearLayout root. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * either returns a complete binding or throws.
 */
package ru.melrivel.app2.features.autoresponse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.components.ui.view.ActionButton;

import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_autoresponse_error_not_published: titleText, primaryButton, secondaryButton.
 */
public final class DialogAutoresponseErrorNotPublishedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ActionButton primaryButton;

    /**
     * Typed only as View, so callers get click and visibility methods but need a cast for anything
     * widget-specific.
     */
    @NonNull
    public final View secondaryButton;

    private DialogAutoresponseErrorNotPublishedBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ActionButton primaryButton, @NonNull View secondaryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoresponseErrorNotPublishedBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload leaves the root without layout params from any container and
        // never attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoresponseErrorNotPublishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view equal to the layout root; with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_autoresponse_error_not_published, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoresponseErrorNotPublishedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order title, primary, secondary; the first null breaks out with id
        // still set to that view's resource, so the exception names exactly one missing view.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            ActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new DialogAutoresponseErrorNotPublishedBinding((LinearLayout) rootView, titleText, primaryButton, secondaryButton);
        }
        // getResourceName turns the numeric id into its resource name for the message, e.g. a
        // package-qualified "id/secondaryButton" entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
