/*
 * Binds the position onboarding layout's toolbar, continue ActionButton and wanted-position text
 * field to fields under a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind finds the toolbar, then the button, then the text field, and throws at the first one that
 * is absent.
 */
package ru.melrivel.app2.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import ru.melrivel.app2.components.ui.view.ActionButton;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_position_onboarding: toolbar, btnContinue, etWantedPosition.
 */
public final class FragmentPositionOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ActionButton btnContinue;

    @NonNull
    public final TextInputEditText etWantedPosition;

    /**
     * Private, so every binding comes from bind with all three views already found.
     */
    private FragmentPositionOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ActionButton btnContinue, @NonNull TextInputEditText etWantedPosition) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnContinue = btnContinue;
        this.etWantedPosition = etWantedPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPositionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPositionOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view, and addView does so when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_position_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPositionOnboardingBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. If btnContinue is missing, etWantedPosition is
        // skipped and the exception names btnContinue.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etWantedPosition;
            TextInputEditText etWantedPosition = ViewBindings.findChildViewById(rootView, id);
            if (etWantedPosition == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all three
            // children exist.
            return new FragmentPositionOnboardingBinding((ConstraintLayout) rootView, toolbar, btnContinue, etWantedPosition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
