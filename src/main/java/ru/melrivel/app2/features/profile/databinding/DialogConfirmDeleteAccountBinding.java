/*
 * Binds the dialog_confirm_delete_account layout to typed fields. inflate inflates the layout and
 * hands its root to bind. bind looks up btnMainAction and btnSecondAction and builds the binding
 * only if both are found; otherwise it throws, naming the first missing id.
 */
package ru.melrivel.app2.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.components.ui.view.ActionButton;

import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_confirm_delete_account: btnMainAction, btnSecondAction.
 */
public final class DialogConfirmDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton btnMainAction;

    @NonNull
    public final Button btnSecondAction;

    /**
     * Private, so every instance comes from bind with both views already found.
     */
    private DialogConfirmDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ActionButton btnMainAction, @NonNull Button btnSecondAction) {
        this.rootView = rootView;
        this.btnMainAction = btnMainAction;
        this.btnSecondAction = btnSecondAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false is passed even when attaching, so the parent only lends its layout
        // params and inflate returns the layout's own root, which bind needs. Attaching is done by
        // hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirm_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id set to the view that was not found, for the message below.
        missingId: {
            id = R.id.btnMainAction;
            ActionButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
            if (btnMainAction == null) {
                break missingId;
            }

            id = R.id.btnSecondAction;
            Button btnSecondAction = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondAction == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new DialogConfirmDeleteAccountBinding((LinearLayout) rootView, btnMainAction, btnSecondAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
