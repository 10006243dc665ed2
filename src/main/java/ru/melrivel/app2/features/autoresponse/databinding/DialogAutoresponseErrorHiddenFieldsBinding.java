/*
 * Wraps the views of the autoresponse hidden-fields error dialog so callers reach them as typed
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind finds the four required children, fails on the first one missing, and constructs
 * the binding. Fields are final and set once, so a binding stays tied to the one view tree it was
 * bound to.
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
 * View binding of layout dialog_autoresponse_error_hidden_fields: titleText, primaryButton, secondaryButton, bulletsText.
 */
public final class DialogAutoresponseErrorHiddenFieldsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ActionButton primaryButton;

    @NonNull
    public final View secondaryButton;

    @NonNull
    public final TextView bulletsText;

    /**
     * Private, so every instance comes from bind and holds only views that were actually found.
     */
    private DialogAutoresponseErrorHiddenFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ActionButton primaryButton, @NonNull View secondaryButton, @NonNull TextView bulletsText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bulletsText = bulletsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoresponseErrorHiddenFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoresponseErrorHiddenFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself rather than the parent,
        // and bind receives the right view; attaching is done by hand afterwards. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_autoresponse_error_hidden_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoresponseErrorHiddenFieldsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found. For example, with titleText present and primaryButton absent, the block exits
        // with id = R.id.primaryButton and the message below names that resource.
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

            id = R.id.bulletsText;
            TextView bulletsText = ViewBindings.findChildViewById(rootView, id);
            if (bulletsText == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new DialogAutoresponseErrorHiddenFieldsBinding((LinearLayout) rootView, titleText, primaryButton, secondaryButton, bulletsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
