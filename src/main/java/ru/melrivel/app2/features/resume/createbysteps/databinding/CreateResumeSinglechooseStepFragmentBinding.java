/*
 * Gives typed access to the single-choice step layout: a next control, a content list, a progress
 * bar, a title and an additional-info text, all under a LinearLayout root. inflate builds the
 * views and passes the root to bind, which resolves the five ids in a fixed order. Any lookup
 * returning null stops the search and throws, so a returned binding has every field set.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of layout create_resume_singlechoose_step_fragment: abNext, rvContent, progress, tvTitle, tvAdditionalInfo.
 */
public final class CreateResumeSinglechooseStepFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a TextView, so any TextView subclass with this id, such as a Button, satisfies the
     * lookup.
     */
    @NonNull
    public final TextView abNext;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAdditionalInfo;

    private CreateResumeSinglechooseStepFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView abNext, @NonNull RecyclerView rvContent, @NonNull ProgressBar progress, @NonNull TextView tvTitle, @NonNull TextView tvAdditionalInfo) {
        this.rootView = rootView;
        this.abNext = abNext;
        this.rvContent = rvContent;
        this.progress = progress;
        this.tvTitle = tvTitle;
        this.tvAdditionalInfo = tvAdditionalInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeSinglechooseStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeSinglechooseStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always deferred past inflation. When attachToParent is true the root is
        // added to parent, which then must not be null.
        View root = inflater.inflate(R.layout.create_resume_singlechoose_step_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeSinglechooseStepFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each null check jump straight to the throw, keeping id equal to
        // the resource id of the view that was not found.
        missingId: {
            id = R.id.abNext;
            TextView abNext = ViewBindings.findChildViewById(rootView, id);
            if (abNext == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvAdditionalInfo;
            TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalInfo == null) {
                break missingId;
            }

            // Constructed only after all five lookups succeed. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new CreateResumeSinglechooseStepFragmentBinding((LinearLayout) rootView, abNext, rvContent, progress, tvTitle, tvAdditionalInfo);
        }
        // For example, if only tvTitle and tvAdditionalInfo are absent, tvTitle is checked first,
        // so the exception names tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
