/*
 * View binding for the rating step of the feedback flow. The layout has a toolbar, a RecyclerView,
 * a loading progress bar, a connection error block with its own action button, and an action
 * container with a divider and a next button. bind checks eight child ids in order and throws a
 * NullPointerException naming the first one missing. Both inflate overloads create the layout and
 * pass it to bind.
 */
package ru.melrivel.app2.features.company.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.company.feedback.R;

public final class FragmentRatingZalneViaBinding implements ViewBinding {
    @NonNull
    public final ActionButton abConnectionErrorAction;
    @NonNull
    public final ActionButton abNext;
    /**
     * Kept as a plain View, so the divider may be any widget type.
     */
    @NonNull
    public final View actionDivider;
    @NonNull
    public final FrameLayout flActionContainer;
    @NonNull
    public final LinearLayout llConnectionError;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The two ActionButton parameters come first, error action and then next. Swapping them would
     * put each button in the other's field without any error.
     */
    public FragmentRatingZalneViaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ActionButton actionButton, @NonNull ActionButton actionButton2, @NonNull View view, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView2, @NonNull Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.abConnectionErrorAction = actionButton;
        this.abNext = actionButton2;
        this.actionDivider = view;
        this.flActionContainer = frameLayout;
        this.llConnectionError = linearLayout;
        this.pbLoading = progressBar;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    @NonNull
    public static FragmentRatingZalneViaBinding bind(@NonNull View view) {
        // Declared outside the chain because it is assigned inside the condition below.
        View dividerView;
        int id = R.id.abConnectionErrorAction;
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.abNext;
            ActionButton actionButton2 = (ActionButton) ViewBindings.findChildViewById(view, id);
            // Folds two checks into one condition, and && short-circuits. If abNext is missing,
            // the divider lookup never runs and id still names abNext. If abNext exists, id
            // switches to R.id.actionDivider before that lookup, so a missing divider is reported
            // under its own name.
            if (actionButton2 != null && (dividerView = ViewBindings.findChildViewById(view, (id = R.id.actionDivider))) != null) {
                id = R.id.flActionContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.llConnectionError;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.pbLoading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView2 != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar2 != null) {
                                    // Reached only when all eight views exist. The root is cast to
                                    // ConstraintLayout unchecked, so any other root type throws
                                    // ClassCastException.
                                    return new FragmentRatingZalneViaBinding((ConstraintLayout) view, actionButton, actionButton2, dividerView, frameLayout, linearLayout, progressBar, recyclerView2, toolbar2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup ends here, with the message built from the last id set in the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRatingZalneViaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRatingZalneViaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached whatever attachToParent says, then adds the view itself. Attaching
        // during inflation would return the parent, and bind must receive the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.fragment_rating_company_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
