/*
 * Binds the control onboarding layout's secondary ActionButton and its close view to fields under
 * a LinearLayout root. inflate creates the view tree and passes it to bind. bind finds
 * secondaryButton first and abClose second, and throws at the first one that is absent.
 */
package ru.melrivel.app2.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import ru.melrivel.app2.components.ui.view.ActionButton;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_control_onboarding: secondaryButton, abClose.
 */
public final class FragmentControlOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton secondaryButton;

    @NonNull
    public final View abClose;

    /**
     * Only bind calls this, after both lookups succeeded, so neither field can be null.
     */
    private FragmentControlOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ActionButton secondaryButton, @NonNull View abClose) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.abClose = abClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentControlOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentControlOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached. Parent, if given, only shapes the root's layout params until
        // addView attaches it, and that call needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_control_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentControlOnboardingBinding bind(@NonNull View rootView) {
        // Holds the id being searched. If secondaryButton is missing, abClose is never looked up
        // and the exception names secondaryButton.
        int id;
        missingId: {
            id = R.id.secondaryButton;
            ActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.abClose;
            View abClose = ViewBindings.findChildViewById(rootView, id);
            if (abClose == null) {
                break missingId;
            }

            return new FragmentControlOnboardingBinding((LinearLayout) rootView, secondaryButton, abClose);
        }
        // getResourceName turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
