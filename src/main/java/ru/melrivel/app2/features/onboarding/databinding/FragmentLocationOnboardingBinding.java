/*
 * Binds the location onboarding layout to typed view references. The inflate methods build the
 * view tree from the layout resource, add it to a parent on request, and pass the root to bind.
 * bind looks up ten required children in a fixed order and creates the binding only when every
 * lookup has found a view. If any child is missing, the chain stops there and a
 * NullPointerException names that child's resource. The root itself is cast to ConstraintLayout
 * rather than searched for, so it does not need an id.
 */
package ru.melrivel.app2.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.melrivel.app2.features.onboarding.R;

/**
 * Holds the root and ten required children; every field is final and set once by the constructor.
 */
public final class FragmentLocationOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton btnLocationChange;
    @NonNull
    public final AppCompatButton btnLocationConfirm;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final Guideline guidelineImageBottom;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvRegion;
    @NonNull
    public final AppCompatTextView tvStep;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments are positional and several share a type: the first ConstraintLayout is the root
     * and the second is clProgress, the two buttons are change then confirm, and the three text
     * views are region, step, then title. Swapping same-typed arguments still compiles but wires
     * the wrong views.
     */
    public FragmentLocationOnboardingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guideline, @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.appBar = appBarLayout;
        this.btnLocationChange = appCompatButton;
        this.btnLocationConfirm = appCompatButton2;
        this.clProgress = constraintLayout2;
        this.guidelineImageBottom = guideline;
        this.llLocation = linearLayout;
        this.toolbar = toolbar;
        this.tvRegion = appCompatTextView;
        this.tvStep = appCompatTextView2;
        this.tvTitle = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor, which is the view inflate created.
        return this.root;
    }

    @NonNull
    public static FragmentLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from the resource are not
        // applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so layout parameters are generated for it, but attaches by hand below,
        // because attaching here would make inflate return the parent instead of the layout root
        // that bind expects.
        View root = inflater.inflate(R.layout.fragment_location_onboarding, parent, false);
        if (attachToParent) {
            // Calling this with a null parent and attachToParent true throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationOnboardingBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.appBar;
        // The lookup searches beneath rootView for the id and returns null if none is found; a
        // view of another type under that id makes the cast throw a ClassCastException.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.btnLocationChange;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton != null) {
                id = R.id.btnLocationConfirm;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (appCompatButton2 != null) {
                    id = R.id.clProgress;
                    // clProgress is looked up as a child even though it has the same type as the
                    // root, so the layout must give it its own id.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout != null) {
                        id = R.id.guidelineImageBottom;
                        // A Guideline is checked like any other child, so removing it from the
                        // layout breaks bind even though it shows nothing on screen.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = R.id.llLocation;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.tvRegion;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatTextView != null) {
                                        id = R.id.tvStep;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (appCompatTextView2 != null) {
                                            id = R.id.tvTitle;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatTextView3 != null) {
                                                // Reached only after all ten lookups succeed;
                                                // rootView must itself be a ConstraintLayout or this
                                                // cast throws.
                                                return new FragmentLocationOnboardingBinding((ConstraintLayout) rootView, appBarLayout, appCompatButton, appCompatButton2, constraintLayout, guideline, linearLayout, toolbar, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id keeps the value from the failed lookup; for example, if llLocation is missing, five
        // lookups succeed, the sixth returns null, and the message names llLocation's resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
