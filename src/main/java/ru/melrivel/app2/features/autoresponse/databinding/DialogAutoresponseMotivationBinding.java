/*
 * Binds the autoresponse motivation dialog, exposing two buttons under a LinearLayout root. The
 * inflate overloads create the tree and delegate to bind; bind requires both buttons and otherwise
 * throws NullPointerException naming the first missing id. getRoot hands back the root for the
 * caller to place in its dialog.
 */
package ru.melrivel.app2.features.autoresponse.databinding;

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
 * View binding of layout dialog_autoresponse_motivation: firstButton, secondButton.
 */
public final class DialogAutoresponseMotivationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton firstButton;

    /**
     * Only firstButton is an ActionButton; secondButton is kept as a plain View, so any layout
     * widget with that id satisfies the lookup.
     */
    @NonNull
    public final View secondButton;

    private DialogAutoresponseMotivationBinding(@NonNull LinearLayout rootView, @NonNull ActionButton firstButton, @NonNull View secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoresponseMotivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, giving a detached root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoresponseMotivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_autoresponse_motivation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoresponseMotivationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // firstButton is checked before secondButton, so if both are missing the exception
            // names firstButton only.
            id = R.id.firstButton;
            ActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            View secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new DialogAutoresponseMotivationBinding((LinearLayout) rootView, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than returning null, so callers never hold a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
