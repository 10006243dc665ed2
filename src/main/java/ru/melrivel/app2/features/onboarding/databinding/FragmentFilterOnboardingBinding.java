/*
 * Binds the filter onboarding layout to typed view references. The inflate methods build the view
 * tree from the layout resource, add it to a parent if asked, and hand the root to bind. bind
 * looks up each required child by id and builds the binding only after every lookup succeeds. The
 * first missing child stops the chain and raises a NullPointerException naming that id's resource.
 * The root is not looked up but cast to CoordinatorLayout.
 */
package ru.melrivel.app2.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.melrivel.app2.features.onboarding.R;

/**
 * Holds one final reference per required child plus the root; bind checks each child before
 * creating an instance.
 */
public final class FragmentFilterOnboardingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppCompatButton btnFilterConfirm;
    @NonNull
    public final ChipGroup filterChips;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views as given with no checks; bind is the path that verifies them before calling
     * this.
     */
    public FragmentFilterOnboardingBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatButton appCompatButton, @NonNull ChipGroup chipGroup, @NonNull AppCompatImageView appCompatImageView, @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar) {
        this.root = coordinatorLayout;
        this.btnFilterConfirm = appCompatButton;
        this.filterChips = chipGroup;
        this.ivLogo = appCompatImageView;
        this.scrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentFilterOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes from the resource get no parent to
        // apply to and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root's layout parameters are built for it, but passes
        // false; with true the inflater would return the parent instead of the layout root, which
        // bind needs.
        View root = inflater.inflate(R.layout.fragment_filter_onboarding, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterOnboardingBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.btnFilterConfirm;
        // Each lookup returns null if no child has the id; the cast assumes the layout declares
        // that view type, otherwise a ClassCastException is thrown.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.filterChips;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroup != null) {
                id = R.id.ivLogo;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.scrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (nestedScrollView != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // Reached only when all five lookups returned non-null; rootView must
                            // be a CoordinatorLayout or the cast throws.
                            return new FragmentFilterOnboardingBinding((CoordinatorLayout) rootView, appCompatButton, chipGroup, appCompatImageView, nestedScrollView, toolbar);
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup; for example, if ivLogo is absent, the chain
        // stops after three lookups and the message names the ivLogo resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
