/*
 * Binds the single-choice suggest layout: a toolbar, a progress bar, a result list, an input field
 * and a bottom view under a LinearLayout root. The inflate overloads pass the inflated root to
 * bind, which resolves the five children by id one after another. The binding is created only
 * after every lookup succeeds, so its public fields are never null. The first lookup that fails
 * ends in a NullPointerException instead.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_single_choose_suggest_fragment: toolbar, progress, rvSuggestResult, etSuggestInput, bottomView.
 */
public final class CreateResumeSingleChooseSuggestFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvSuggestResult;

    @NonNull
    public final EditText etSuggestInput;

    /**
     * Declared as plain View, so any view type carrying this id is accepted, unlike the typed
     * fields above, whose lookups fail with ClassCastException on a mismatched type.
     */
    @NonNull
    public final View bottomView;

    private CreateResumeSingleChooseSuggestFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progress, @NonNull RecyclerView rvSuggestResult, @NonNull EditText etSuggestInput, @NonNull View bottomView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progress = progress;
        this.rvSuggestResult = rvSuggestResult;
        this.etSuggestInput = etSuggestInput;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeSingleChooseSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false returns a detached root whose layout params are
        // not built for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeSingleChooseSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the parent is used only to build layout params. Attaching
        // happens below when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.create_resume_single_choose_suggest_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeSingleChooseSuggestFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block with id left at the failed lookup's id. The
        // views already found are dropped, and no binding is built.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rvSuggestResult;
            RecyclerView rvSuggestResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSuggestResult == null) {
                break missingId;
            }

            id = R.id.etSuggestInput;
            EditText etSuggestInput = ViewBindings.findChildViewById(rootView, id);
            if (etSuggestInput == null) {
                break missingId;
            }

            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is anything other
            // than a LinearLayout. The found views go into the constructor in the order of its
            // parameters.
            return new CreateResumeSingleChooseSuggestFragmentBinding((LinearLayout) rootView, toolbar, progress, rvSuggestResult, etSuggestInput, bottomView);
        }
        // The message carries the full resource name of the first absent view in lookup order, for
        // example "…:id/progress" when the toolbar is present but the progress bar is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
