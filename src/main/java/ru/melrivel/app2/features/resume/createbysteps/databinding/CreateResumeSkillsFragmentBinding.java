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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_skills_fragment: tvProfession, etSearch, rvProfessionalSkills, pbLoading, clContent.
 */
public final class CreateResumeSkillsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProfession;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvProfessionalSkills;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ConstraintLayout clContent;

    private CreateResumeSkillsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProfession, @NonNull EditText etSearch, @NonNull RecyclerView rvProfessionalSkills, @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout clContent) {
        this.rootView = rootView;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeSkillsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_resume_skills_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeSkillsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            return new CreateResumeSkillsFragmentBinding((LinearLayout) rootView, tvProfession, etSearch, rvProfessionalSkills, pbLoading, clContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
