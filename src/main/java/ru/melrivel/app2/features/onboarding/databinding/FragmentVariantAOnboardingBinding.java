/*
 * Binds the variant A onboarding layout's close view and ActionButton to fields under a
 * LinearLayout root. ibClose is held as plain View. inflate creates the tree and passes it to
 * bind, which finds ibClose before actionButton and throws at the first one missing.
 */
package ru.melrivel.app2.features.onboarding.databinding;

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
 * View binding of layout fragment_variant_a_onboarding: ibClose, actionButton.
 */
public final class FragmentVariantAOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View ibClose;

    @NonNull
    public final ActionButton actionButton;

    /**
     * Called only by bind, after both lookups succeeded.
     */
    private FragmentVariantAOnboardingBinding(@NonNull LinearLayout rootView, @NonNull View ibClose, @NonNull ActionButton actionButton) {
        this.rootView = rootView;
        this.ibClose = ibClose;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVariantAOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root keeps default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVariantAOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached. When attachToParent is true, addView attaches the root and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_variant_a_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVariantAOnboardingBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress. A missing ibClose stops the search before
        // actionButton, and the message names ibClose.
        int id;
        missingId: {
            id = R.id.ibClose;
            View ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentVariantAOnboardingBinding((LinearLayout) rootView, ibClose, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
