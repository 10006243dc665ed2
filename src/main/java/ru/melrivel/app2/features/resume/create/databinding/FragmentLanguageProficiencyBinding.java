/*
 * Holds typed references to the six views of the fragment_language_proficiency layout. inflate
 * inflates the layout and passes the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each view by id under the root and builds the binding only when all six
 * are present. The first absent id raises an exception with that id's resource name.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_language_proficiency: toolbar, btnSave, rvContent, clContent, pbLoading, optionalBlock.
 */
public final class FragmentLanguageProficiencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View optionalBlock;

    private FragmentLanguageProficiencyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button btnSave, @NonNull RecyclerView rvContent, @NonNull ConstraintLayout clContent, @NonNull ProgressBar pbLoading, @NonNull View optionalBlock) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnSave = btnSave;
        this.rvContent = rvContent;
        this.clContent = clContent;
        this.pbLoading = pbLoading;
        this.optionalBlock = optionalBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguageProficiencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is then added to it.
     */
    @NonNull
    public static FragmentLanguageProficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so that layout params can be built; attaching is done
        // separately by addView.
        View root = inflater.inflate(R.layout.fragment_language_proficiency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLanguageProficiencyBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on a break it names the view that was not found.
        int id;
        // A break from this labeled block skips the return and lands on the error path.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.optionalBlock;
            View optionalBlock = ViewBindings.findChildViewById(rootView, id);
            if (optionalBlock == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FragmentLanguageProficiencyBinding((LinearLayout) rootView, toolbar, btnSave, rvContent, clContent, pbLoading, optionalBlock);
        }
        // The numeric id is turned into its resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
