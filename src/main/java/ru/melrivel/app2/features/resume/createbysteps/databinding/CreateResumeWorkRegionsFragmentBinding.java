/*
 * Binds the seven required views of layout create_resume_work_regions_fragment to typed, final
 * fields. inflate builds the layout and passes its root to bind. bind looks up each child by ID
 * and either returns a binding holding them all or throws, naming the first one absent. The save
 * button, region list, search field, empty view, the two progress bars and clContent are then
 * reached through the fields.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_work_regions_fragment: btnSave, rvWorkRegions, etSearch, tvSearchSuggestEmpty, searchProgressBar, pbLoading, clContent.
 */
public final class CreateResumeWorkRegionsFragmentBinding implements ViewBinding {
    /**
     * The root, returned by getRoot. bind casts to LinearLayout, so a layout with another root
     * type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView rvWorkRegions;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final View tvSearchSuggestEmpty;

    @NonNull
    public final ProgressBar searchProgressBar;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Private: instances come only from bind, once all seven lookups have returned views.
     */
    private CreateResumeWorkRegionsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull RecyclerView rvWorkRegions, @NonNull EditText etSearch, @NonNull View tvSearchSuggestEmpty, @NonNull ProgressBar searchProgressBar, @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout clContent) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.rvWorkRegions = rvWorkRegions;
        this.etSearch = etSearch;
        this.tvSearchSuggestEmpty = tvSearchSuggestEmpty;
        this.searchProgressBar = searchProgressBar;
        this.pbLoading = pbLoading;
        this.clContent = clContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeWorkRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are dropped and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeWorkRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching happens in the addView below and only
        // when requested.
        View root = inflater.inflate(R.layout.create_resume_work_regions_fragment, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeWorkRegionsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id naming that view. Only a full
        // set of seven reaches the return.
        missingId: {
            id = R.id.btnSave;
            // A view with this ID that is not a Button fails here with a ClassCastException, not
            // with the missing-view error.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rvWorkRegions;
            RecyclerView rvWorkRegions = ViewBindings.findChildViewById(rootView, id);
            if (rvWorkRegions == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.tvSearchSuggestEmpty;
            View tvSearchSuggestEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchSuggestEmpty == null) {
                break missingId;
            }

            id = R.id.searchProgressBar;
            ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (searchProgressBar == null) {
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

            // The ClassCastException comes from this cast if the root passed to bind is not a
            // LinearLayout.
            return new CreateResumeWorkRegionsFragmentBinding((LinearLayout) rootView, btnSave, rvWorkRegions, etSearch, tvSearchSuggestEmpty, searchProgressBar, pbLoading, clContent);
        }
        // Turns the ID into its package:id/name form, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
