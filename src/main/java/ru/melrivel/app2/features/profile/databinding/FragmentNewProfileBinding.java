/*
 * Binds the fragment_new_profile layout to typed fields for its six required views. inflate
 * inflates the layout and passes its root to bind. bind looks the views up in a fixed order and
 * builds the binding only when every one is found. The first one missing ends the lookup with a
 * NullPointerException naming its id.
 */
package ru.melrivel.app2.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_new_profile: recyclerView, banner, profileTitle, jobSearchStatus, profileStub, collapsingToolbar.
 */
public final class FragmentNewProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * banner, profileTitle, profileStub and collapsingToolbar are typed as plain View, so any
     * widget-specific method needs a cast.
     */
    @NonNull
    public final View banner;

    @NonNull
    public final View profileTitle;

    @NonNull
    public final TextView jobSearchStatus;

    @NonNull
    public final View profileStub;

    @NonNull
    public final View collapsingToolbar;

    /**
     * Only bind calls this, so no field is ever null.
     */
    private FragmentNewProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View banner, @NonNull View profileTitle, @NonNull TextView jobSearchStatus, @NonNull View profileStub, @NonNull View collapsingToolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.banner = banner;
        this.profileTitle = profileTitle;
        this.jobSearchStatus = jobSearchStatus;
        this.profileStub = profileStub;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent gives the root no parent layout params and attaches it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false with a parent still applies the parent's layout params and makes inflate
        // return the layout's root rather than the parent. Attaching follows by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewProfileBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; after a break it holds the first missing one, e.g.
        // profileTitle when recyclerView and banner were found.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.profileTitle;
            View profileTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileTitle == null) {
                break missingId;
            }

            id = R.id.jobSearchStatus;
            TextView jobSearchStatus = ViewBindings.findChildViewById(rootView, id);
            if (jobSearchStatus == null) {
                break missingId;
            }

            id = R.id.profileStub;
            View profileStub = ViewBindings.findChildViewById(rootView, id);
            if (profileStub == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            View collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            return new FragmentNewProfileBinding((LinearLayout) rootView, recyclerView, banner, profileTitle, jobSearchStatus, profileStub, collapsingToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
