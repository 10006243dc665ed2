/*
 * Binds the skills step layout under a LinearLayout root: a title, a profession label, a
 * search-and-skills container, a search field, a skills list, a loading bar, a content container
 * and a next button. inflate produces the root and bind resolves each id. The lookups run in a
 * different order from the constructor's parameters, and that lookup order decides which absent
 * view an error reports. A binding exists only once all eight views are found.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_skills_fragment: tvTitle, tvProfession, layoutSearchAndSkills, etSearch, rvProfessionalSkills, pbLoading, clContent, bnNext.
 */
public final class CreateResumeSkillsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvProfession;

    @NonNull
    public final LinearLayout layoutSearchAndSkills;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvProfessionalSkills;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Lookup casts to ConstraintLayout, so a view of another type under this id fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final Button bnNext;

    /**
     * The fields are assigned in a different order from the parameter list. Each still takes its
     * same-named parameter, so the order of assignment has no effect.
     */
    private CreateResumeSkillsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvProfession, @NonNull LinearLayout layoutSearchAndSkills, @NonNull EditText etSearch, @NonNull RecyclerView rvProfessionalSkills, @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout clContent, @NonNull Button bnNext) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.layoutSearchAndSkills = layoutSearchAndSkills;
        this.bnNext = bnNext;
        this.tvProfession = tvProfession;
        this.etSearch = etSearch;
        this.rvProfessionalSkills = rvProfessionalSkills;
        this.pbLoading = pbLoading;
        this.clContent = clContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeSkillsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeSkillsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params during inflation. Attaching is done separately when
        // requested and requires a non-null parent.
        View root = inflater.inflate(R.layout.create_resume_skills_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeSkillsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Order of the checks is tvTitle, layoutSearchAndSkills, bnNext, tvProfession, etSearch,
        // rvProfessionalSkills, pbLoading, clContent. For example, with both bnNext and
        // tvProfession absent, bnNext is reported because it is checked first.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.layoutSearchAndSkills;
            LinearLayout layoutSearchAndSkills = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchAndSkills == null) {
                break missingId;
            }

            // bnNext is looked up third but passed as the last constructor argument. Moving this
            // check changes only which absent id is reported, not the built binding.
            id = R.id.bnNext;
            Button bnNext = ViewBindings.findChildViewById(rootView, id);
            if (bnNext == null) {
                break missingId;
            }

            id = R.id.tvProfession;
            TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
            if (tvProfession == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvProfessionalSkills;
            RecyclerView rvProfessionalSkills = ViewBindings.findChildViewById(rootView, id);
            if (rvProfessionalSkills == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point. Casting the root throws ClassCastException
            // if it is not a LinearLayout.
            return new CreateResumeSkillsFragmentBinding((LinearLayout) rootView, tvTitle, tvProfession, layoutSearchAndSkills, etSearch, rvProfessionalSkills, pbLoading, clContent, bnNext);
        }
        // Reached only by a break. id holds the first failing id in check order, and
        // getResourceName turns it into the full "package:id/name" text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
