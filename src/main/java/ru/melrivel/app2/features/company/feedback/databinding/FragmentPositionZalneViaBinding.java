/*
 * View binding for the position step of the feedback flow. The layout has company and position
 * text fields with their TextInputLayout wrappers, and a chip group with three interaction chips
 * plus an empty-state text. It also has a stepper, a toolbar and a next button in an action frame.
 * bind resolves fourteen child ids in a fixed order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing one. Both inflate
 * overloads create the layout and then go through bind.
 */
package ru.melrivel.app2.features.company.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.StepperView;
import ru.melrivel.app2.features.company.feedback.R;

public final class FragmentPositionZalneViaBinding implements ViewBinding {
    @NonNull
    public final ActionButton abNext;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * The three chips are also kept as separate fields, so code can reach each chip directly
     * without searching this group.
     */
    @NonNull
    public final ChipGroup cgInteraction;
    @NonNull
    public final Chip chipWorkBefore;
    @NonNull
    public final Chip chipWorkInterviewed;
    @NonNull
    public final Chip chipWorkNow;
    @NonNull
    public final TextInputEditText etCompany;
    @NonNull
    public final TextInputEditText etPosition;
    @NonNull
    public final FrameLayout flAction;
    /**
     * The inflated layout's root, returned by getRoot. bind casts the given view to
     * ConstraintLayout to fill it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StepperView stepperView;
    @NonNull
    public final TextInputLayout tilCompany;
    @NonNull
    public final TextInputLayout tilPosition;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvInteractionEmpty;

    /**
     * Parameters are positional and several share a type: three Chips, two TextInputEditTexts and
     * two TextInputLayouts. The compiler cannot catch a swapped argument, so the order must match
     * the assignments below: before, interviewed, now; company before position.
     */
    public FragmentPositionZalneViaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ActionButton actionButton, @NonNull AppBarLayout appBarLayout, @NonNull ChipGroup chipGroup, @NonNull Chip chip, @NonNull Chip chip2, @NonNull Chip chip3, @NonNull TextInputEditText textInputEditText, @NonNull TextInputEditText textInputEditText2, @NonNull FrameLayout frameLayout, @NonNull StepperView stepperView2, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull Toolbar toolbar2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.abNext = actionButton;
        this.appBar = appBarLayout;
        this.cgInteraction = chipGroup;
        this.chipWorkBefore = chip;
        this.chipWorkInterviewed = chip2;
        this.chipWorkNow = chip3;
        this.etCompany = textInputEditText;
        this.etPosition = textInputEditText2;
        this.flAction = frameLayout;
        this.stepperView = stepperView2;
        this.tilCompany = textInputLayout;
        this.tilPosition = textInputLayout2;
        this.toolbar = toolbar2;
        this.tvInteractionEmpty = appCompatTextView;
    }

    @NonNull
    public static FragmentPositionZalneViaBinding bind(@NonNull View view) {
        // id always tracks the last lookup, so the exception names the first view that is missing.
        // For example, if the first thirteen ids resolve but tvInteractionEmpty does not, id ends
        // as R.id.tvInteractionEmpty and that name appears in the message.
        int id = R.id.abNext;
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.appBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = R.id.cgInteraction;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
                if (chipGroup != null) {
                    id = R.id.chipWorkBefore;
                    // Each chip is looked up from the root view, not inside cgInteraction. Only
                    // its presence below the root is checked, not which group holds it.
                    Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
                    if (chip != null) {
                        id = R.id.chipWorkInterviewed;
                        Chip chip2 = (Chip) ViewBindings.findChildViewById(view, id);
                        if (chip2 != null) {
                            id = R.id.chipWorkNow;
                            Chip chip3 = (Chip) ViewBindings.findChildViewById(view, id);
                            if (chip3 != null) {
                                id = R.id.etCompany;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (textInputEditText != null) {
                                    id = R.id.etPosition;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                    if (textInputEditText2 != null) {
                                        id = R.id.flAction;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameLayout != null) {
                                            id = R.id.stepperView;
                                            StepperView stepperView2 = (StepperView) ViewBindings.findChildViewById(view, id);
                                            if (stepperView2 != null) {
                                                id = R.id.tilCompany;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                if (textInputLayout != null) {
                                                    id = R.id.tilPosition;
                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                    if (textInputLayout2 != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                        if (toolbar2 != null) {
                                                            id = R.id.tvInteractionEmpty;
                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (appCompatTextView != null) {
                                                                // Reached only after all fourteen lookups succeed.
                                                                // The unchecked cast requires the layout root to be
                                                                // a ConstraintLayout, or ClassCastException follows.
                                                                return new FragmentPositionZalneViaBinding((ConstraintLayout) view, actionButton, appBarLayout, chipGroup, chip, chip2, chip3, textInputEditText, textInputEditText2, frameLayout, stepperView2, textInputLayout, textInputLayout2, toolbar2, appCompatTextView);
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
                    }
                }
            }
        }
        // Every failed lookup falls through to here. The message carries the resource name of id
        // as it stood at the failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPositionZalneViaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPositionZalneViaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds the view by hand, because attaching during inflation would
        // return the parent rather than the root that bind needs. The resource is
        // fragment_position_company_feedback, not a name derived from the class.
        View inflate = layoutInflater.inflate(R.layout.fragment_position_company_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
