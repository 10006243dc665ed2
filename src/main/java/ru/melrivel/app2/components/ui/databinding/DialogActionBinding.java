/*
 * View binding for an action dialog layout: a ConstraintLayout root holding a title, a message and
 * cancel and confirm buttons. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and stops at the first one that is absent.
 * The object only holds references and adds no behaviour to the views.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

public final class DialogActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionButton btnCancel;

    @NonNull
    public final ActionButton btnConfirm;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views as given without checks; bind is the path that verifies each one exists.
     */
    public DialogActionBinding(@NonNull final ConstraintLayout root,
            @NonNull final ActionButton btnCancel,
            @NonNull final ActionButton btnConfirm,
            @NonNull final AppCompatTextView tvMessage,
            @NonNull final AppCompatTextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root, which bind needs.
        // Attaching, when asked for, needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Each null lookup breaks out of this labelled block and skips the constructor, falling
        // through to the error below. If btnConfirm is missing, id equals R.id.btnConfirm at the
        // break, and tvMessage and tvTitle are never searched.
        missingId: {
            id = R.id.btnCancel;
            final ActionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            final ActionButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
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

            // Reached only when all four children exist; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new DialogActionBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, tvMessage, tvTitle);
        }
        // id is assigned before every break, so the message names the view that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
