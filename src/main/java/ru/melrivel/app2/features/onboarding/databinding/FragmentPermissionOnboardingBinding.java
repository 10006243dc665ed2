/*
 * Binds the permission onboarding layout to typed view references. inflate builds the view tree
 * from the layout resource, may add it to a parent, and passes the root to bind. bind finds seven
 * required children one after another and constructs the binding only if every one exists. A
 * missing child ends the chain with a NullPointerException naming its resource. The root is cast
 * to ConstraintLayout, not looked up.
 */
package ru.melrivel.app2.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.onboarding.R;

/**
 * Holds the root and seven required children, all final and set once by the constructor.
 */
public final class FragmentPermissionOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton btnAllowPermission;
    @NonNull
    public final AppCompatButton btnToNextStep;
    @NonNull
    public final Guideline guidelineImageBottom;
    @NonNull
    public final AppCompatImageButton ibOnboardingClose;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvStep;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments are positional: the buttons are allow-permission then next-step, and the three
     * text views are description, step, then title. Swapping same-typed arguments compiles but
     * mislabels the views.
     */
    public FragmentPermissionOnboardingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull Guideline guideline, @NonNull AppCompatImageButton appCompatImageButton, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.btnAllowPermission = appCompatButton;
        this.btnToNextStep = appCompatButton2;
        this.guidelineImageBottom = guideline;
        this.ibOnboardingClose = appCompatImageButton;
        this.tvDescription = appCompatTextView;
        this.tvStep = appCompatTextView2;
        this.tvTitle = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which is the inflated layout root.
        return this.root;
    }

    @NonNull
    public static FragmentPermissionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from the resource are not
        // applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout parameters but false for attaching, so inflate returns the
        // layout root itself; attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_permission_onboarding, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionOnboardingBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.btnAllowPermission;
        // A null result means no child has this id and skips straight to the throw; a view of
        // another type under the id makes the cast fail.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.btnToNextStep;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton2 != null) {
                id = R.id.guidelineImageBottom;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    // The close control is an image button, so the layout must declare an
                    // AppCompatImageButton under this id for the cast to succeed.
                    id = R.id.ibOnboardingClose;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageButton != null) {
                        id = R.id.tvDescription;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView != null) {
                            id = R.id.tvStep;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView2 != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatTextView3 != null) {
                                    // Reached only after all seven lookups succeed; rootView must
                                    // be a ConstraintLayout or this cast throws.
                                    return new FragmentPermissionOnboardingBinding((ConstraintLayout) rootView, appCompatButton, appCompatButton2, guideline, appCompatImageButton, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first id whose lookup failed; for example, with tvDescription missing, four
        // lookups succeed, the fifth fails, and the message names tvDescription's resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
