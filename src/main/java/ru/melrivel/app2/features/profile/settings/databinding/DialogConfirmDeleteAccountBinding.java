/*
 * Binds the dialog_confirm_delete_account layout to primaryButton, an ActionButton, and
 * secondaryButton, a plain View. bind looks both up under the given root and returns a binding
 * only if both exist. Otherwise it throws a NullPointerException naming the id that was not found.
 */
package ru.melrivel.app2.features.profile.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.components.ui.view.ActionButton;

import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_confirm_delete_account: primaryButton, secondaryButton.
 */
public final class DialogConfirmDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton primaryButton;

    @NonNull
    public final View secondaryButton;

    private DialogConfirmDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ActionButton primaryButton, @NonNull View secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates unattached and with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the layout's root for bind. The parent, if any, still
        // supplies layout params and is attached below only on request, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirm_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // primaryButton is checked first, so if both views are missing the message names it.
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

            // The cast requires the root to be a LinearLayout.
            return new DialogConfirmDeleteAccountBinding((LinearLayout) rootView, primaryButton, secondaryButton);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
