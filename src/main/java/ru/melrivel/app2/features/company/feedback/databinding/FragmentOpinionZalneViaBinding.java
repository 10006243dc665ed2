/*
 * View binding for the opinion step of the feedback flow. The layout has a toolbar in an app bar
 * and a scrolling content area with three included opinion items: advantages, comment and
 * disadvantages. It also has a stepper, a progress bar and a next button in an action frame. bind
 * looks up the required ids in a fixed order, wraps each included item in its own
 * ItemOpinionBinding, and builds the binding only when every view is found. Both inflate overloads
 * hand the new layout to bind, so all entry points run the same checks.
 */
package ru.melrivel.app2.features.company.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.StepperView;
import ru.melrivel.app2.features.company.feedback.R;

public final class FragmentOpinionZalneViaBinding implements ViewBinding {
    @NonNull
    public final ActionButton abNext;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout flAction;
    /**
     * Holds the binding of an included item layout rather than a plain view. Its children are
     * reached through this nested binding.
     */
    @NonNull
    public final ItemOpinionBinding opinionAdvantages;
    @NonNull
    public final ItemOpinionBinding opinionComment;
    @NonNull
    public final ItemOpinionBinding opinionDisadvantages;
    @NonNull
    public final ProgressBar progress;
    /**
     * The inflated layout's root, returned by getRoot. bind casts the given view to this type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StepperView stepperView;
    @NonNull
    public final ScrollView svContent;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only assigns and looks nothing up, so any views passed here are used unchecked. The three
     * ItemOpinionBinding parameters arrive in the order advantages, comment, disadvantages.
     * Swapping them would silently cross-wire the items, since all three share one type.
     */
    public FragmentOpinionZalneViaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ActionButton actionButton, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout, @NonNull ItemOpinionBinding itemOpinionBinding, @NonNull ItemOpinionBinding itemOpinionBinding2, @NonNull ItemOpinionBinding itemOpinionBinding3, @NonNull ProgressBar progressBar, @NonNull StepperView stepperView2, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.abNext = actionButton;
        this.appBar = appBarLayout;
        this.flAction = frameLayout;
        this.opinionAdvantages = itemOpinionBinding;
        this.opinionComment = itemOpinionBinding2;
        this.opinionDisadvantages = itemOpinionBinding3;
        this.progress = progressBar;
        this.stepperView = stepperView2;
        this.svContent = scrollView;
        this.toolbar = toolbar2;
    }

    @NonNull
    public static FragmentOpinionZalneViaBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names exactly that view. For example, if abNext and appBar exist but flAction does not,
        // id equals R.id.flAction when the chain falls through.
        int id = R.id.abNext;
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.appBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = R.id.flAction;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.opinionAdvantages;
                    View advantagesView = ViewBindings.findChildViewById(view, id);
                    if (advantagesView != null) {
                        // The included item is bound at once, before the remaining lookups. Its
                        // own bind therefore runs even if a later view turns out to be missing.
                        ItemOpinionBinding advantagesBinding = ItemOpinionBinding.bind(advantagesView);
                        id = R.id.opinionComment;
                        View commentView = ViewBindings.findChildViewById(view, id);
                        if (commentView != null) {
                            ItemOpinionBinding commentBinding = ItemOpinionBinding.bind(commentView);
                            id = R.id.opinionDisadvantages;
                            View disadvantagesView = ViewBindings.findChildViewById(view, id);
                            if (disadvantagesView != null) {
                                ItemOpinionBinding disadvantagesBinding = ItemOpinionBinding.bind(disadvantagesView);
                                id = R.id.progress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.stepperView;
                                    StepperView stepperView2 = (StepperView) ViewBindings.findChildViewById(view, id);
                                    if (stepperView2 != null) {
                                        id = R.id.svContent;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar2 != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // root is cast to ConstraintLayout without a check,
                                                // so a different root type throws
                                                // ClassCastException.
                                                return new FragmentOpinionZalneViaBinding((ConstraintLayout) view, actionButton, appBarLayout, frameLayout, advantagesBinding, commentBinding, disadvantagesBinding, progressBar, stepperView2, scrollView, toolbar2);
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
        // Any null in the chain ends up here. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentOpinionZalneViaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOpinionZalneViaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached whatever attachToParent says, then adds the view afterwards, because
        // inflating attached would return the parent instead of the root that bind needs. The
        // layout resource name differs from the class name, so the XML cannot be found by
        // searching for the class name.
        View inflate = layoutInflater.inflate(R.layout.fragment_opinion_company_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
