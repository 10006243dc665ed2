/*
 * Binds the enable-autoresponse onboarding layout's close and continue views to fields under a
 * LinearLayout root. Both are held as plain View, so callers get only View methods unless they
 * cast. inflate creates the tree and hands it to bind, which checks abClose before abContinue.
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

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_enable_autoresponse_onboarding: abClose, abContinue.
 */
public final class FragmentEnableAutoresponseOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View abClose;

    @NonNull
    public final View abContinue;

    /**
     * Only bind calls this, once both views are found.
     */
    private FragmentEnableAutoresponseOnboardingBinding(@NonNull LinearLayout rootView, @NonNull View abClose, @NonNull View abContinue) {
        this.rootView = rootView;
        this.abClose = abClose;
        this.abContinue = abContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnableAutoresponseOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnableAutoresponseOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached here. When attachToParent is true, addView does the attaching
        // and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_enable_autoresponse_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnableAutoresponseOnboardingBinding bind(@NonNull View rootView) {
        // If abClose is absent, abContinue is not looked up and the error names abClose. If only
        // abContinue is absent, the error names abContinue.
        int id;
        missingId: {
            id = R.id.abClose;
            View abClose = ViewBindings.findChildViewById(rootView, id);
            if (abClose == null) {
                break missingId;
            }

            id = R.id.abContinue;
            View abContinue = ViewBindings.findChildViewById(rootView, id);
            if (abContinue == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new FragmentEnableAutoresponseOnboardingBinding((LinearLayout) rootView, abClose, abContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
