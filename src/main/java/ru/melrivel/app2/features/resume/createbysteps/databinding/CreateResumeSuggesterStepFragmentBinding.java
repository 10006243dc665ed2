/*
 * Binds the views of layout create_resume_suggester_step_fragment to typed, final fields. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up each required child
 * by ID and either returns a binding holding all of them or throws, naming the first one that is
 * absent. Callers then reach the input, result list, progress views, abNext and stepHeader through
 * the fields, and the root through getRoot.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_suggester_step_fragment: etSuggestInput, suggestContainer, rvSuggestResult, progress, contentContainer, suggestListProgress, abNext, stepHeader.
 */
public final class CreateResumeSuggesterStepFragmentBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a
     * layout with another root type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSuggestInput;

    @NonNull
    public final View suggestContainer;

    @NonNull
    public final RecyclerView rvSuggestResult;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final View contentContainer;

    @NonNull
    public final View suggestListProgress;

    @NonNull
    public final View abNext;

    @NonNull
    public final TextView stepHeader;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned a view;
     * that is what makes the NonNull marks on the fields hold.
     */
    private CreateResumeSuggesterStepFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etSuggestInput, @NonNull View suggestContainer, @NonNull RecyclerView rvSuggestResult, @NonNull ProgressBar progress, @NonNull View contentContainer, @NonNull View suggestListProgress, @NonNull View abNext, @NonNull TextView stepHeader) {
        this.rootView = rootView;
        this.etSuggestInput = etSuggestInput;
        this.suggestContainer = suggestContainer;
        this.rvSuggestResult = rvSuggestResult;
        this.progress = progress;
        this.contentContainer = contentContainer;
        this.suggestListProgress = suggestListProgress;
        this.abNext = abNext;
        this.stepHeader = stepHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeSuggesterStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root element's layout_ attributes,
        // because no parent exists to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeSuggesterStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent but false lets the parent supply layout params for the root without
        // attaching it. Attaching is left to the addView below, so it happens only when asked.
        View root = inflater.inflate(R.layout.create_resume_suggester_step_fragment, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeSuggesterStepFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id still set to that view's ID. The
        // return at the block's end is reached only when all eight views are found.
        missingId: {
            id = R.id.etSuggestInput;
            // findChildViewById searches below the root, not the root itself. A view with this ID
            // but of another type fails at this assignment with a ClassCastException, not with the
            // missing-view error.
            EditText etSuggestInput = ViewBindings.findChildViewById(rootView, id);
            if (etSuggestInput == null) {
                break missingId;
            }

            id = R.id.suggestContainer;
            View suggestContainer = ViewBindings.findChildViewById(rootView, id);
            if (suggestContainer == null) {
                break missingId;
            }

            id = R.id.rvSuggestResult;
            RecyclerView rvSuggestResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSuggestResult == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            View contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.suggestListProgress;
            View suggestListProgress = ViewBindings.findChildViewById(rootView, id);
            if (suggestListProgress == null) {
                break missingId;
            }

            id = R.id.abNext;
            View abNext = ViewBindings.findChildViewById(rootView, id);
            if (abNext == null) {
                break missingId;
            }

            id = R.id.stepHeader;
            TextView stepHeader = ViewBindings.findChildViewById(rootView, id);
            if (stepHeader == null) {
                break missingId;
            }

            return new CreateResumeSuggesterStepFragmentBinding((LinearLayout) rootView, etSuggestInput, suggestContainer, rvSuggestResult, progress, contentContainer, suggestListProgress, abNext, stepHeader);
        }
        // The numeric ID becomes its resource name for the message, in the form package:id/name.
        // For example, an absent progress view is reported by its name, not by its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
