/*
 * Binds the resume-choice screen of autoresponse, which reuses the generic list-screen layout. The
 * screen has an apply ActionButton, a back view, a RecyclerView for the items and a ProgressBar.
 * The inflate overloads build the tree and call bind. bind checks the four views in order and
 * either constructs the binding or throws NullPointerException naming the first one missing.
 * getRoot returns the LinearLayout root.
 */
package ru.melrivel.app2.features.autoresponse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * View binding of layout fragment_app_xml_list_screen: applyButton, backButton, listView, progressBar.
 */
public final class FragmentAutoresponseChooseResumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton applyButton;

    /**
     * Plain View, so only generic View methods are available without a cast.
     */
    @NonNull
    public final View backButton;

    /**
     * The caller attaches an adapter and layout manager; this binding only holds the reference.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentAutoresponseChooseResumeBinding(@NonNull LinearLayout rootView, @NonNull ActionButton applyButton, @NonNull View backButton, @NonNull RecyclerView listView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.listView = listView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoresponseChooseResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoresponseChooseResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is the shared list screen, so any change to that layout's ids
        // affects this binding and any others that reuse it.
        View root = inflater.inflate(R.layout.fragment_app_xml_list_screen, parent, false);
        // Attaching by hand after an unattached inflate keeps root pointing at the layout root;
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoresponseChooseResumeBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: applyButton, backButton, listView, progressBar. A break keeps id at the
        // failing view; e.g. a layout without a progress bar fails with R.id.progressBar after the
        // first three succeed.
        missingId: {
            id = R.id.applyButton;
            ActionButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout; otherwise
            // ClassCastException is thrown here.
            return new FragmentAutoresponseChooseResumeBinding((LinearLayout) rootView, applyButton, backButton, listView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
