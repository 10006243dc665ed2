/*
 * Holds the four views of the salary step layout under a LinearLayout root: the salary input, a
 * button, a progress bar and a content group. inflate turns the layout into views and hands the
 * root to bind. bind looks the views up by id in a fixed order and builds the binding only when
 * all four are found; otherwise it throws, naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_salary_fragment: etSalary, button, progressBar, groupContent.
 */
public final class CreateResumeSalaryFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSalary;

    @NonNull
    public final TextView button;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as plain View, so a view of any kind with this id satisfies the lookup. For the other
     * fields, a view of the wrong type under the id fails the implicit cast with
     * ClassCastException.
     */
    @NonNull
    public final View groupContent;

    private CreateResumeSalaryFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etSalary, @NonNull TextView button, @NonNull ProgressBar progressBar, @NonNull View groupContent) {
        this.rootView = rootView;
        this.etSalary = etSalary;
        this.button = button;
        this.progressBar = progressBar;
        this.groupContent = groupContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeSalaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is returned unattached,
        // leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeSalaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching follows as a separate step,
        // so a null parent combined with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.create_resume_salary_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeSalaryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported: if both etSalary and button are absent,
        // etSalary is checked first, so its name ends up in the exception.
        missingId: {
            id = R.id.etSalary;
            EditText etSalary = ViewBindings.findChildViewById(rootView, id);
            if (etSalary == null) {
                break missingId;
            }

            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.groupContent;
            View groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            return new CreateResumeSalaryFragmentBinding((LinearLayout) rootView, etSalary, button, progressBar, groupContent);
        }
        // Reached only through a break, at which point id is the resource id of the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
