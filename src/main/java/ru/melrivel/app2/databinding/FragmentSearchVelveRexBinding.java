/*
 * Holds the views of the fragment_search_velve_rex layout: a FrameLayout root over
 * velveRexRecyclerView and searchProgress. Inflating goes through the three-argument overload,
 * which inflates unattached, optionally adds the root to the parent, and then calls bind. bind
 * finds both child views under the root and builds the holder from them.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ru.melrivel.app2.R;

/**
 * View binding of R.layout.fragment_search_velve_rex.
 */
public final class FragmentSearchVelveRexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView velveRexRecyclerView;

    @NonNull
    public final ProgressBar searchProgress;

    private FragmentSearchVelveRexBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView velveRexRecyclerView, @NonNull ProgressBar searchProgress) {
        this.rootView = rootView;
        this.velveRexRecyclerView = velveRexRecyclerView;
        this.searchProgress = searchProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchVelveRexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchVelveRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind searches.
        // addView then attaches it only when attachToParent is set, and parent must not be null in
        // that case.
        View root = inflater.inflate(R.layout.fragment_search_velve_rex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing view when the layout lacks one of the bound ids.
     */
    @NonNull
    public static FragmentSearchVelveRexBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // velveRexRecyclerView is checked before searchProgress. When both are missing, the
        // message names velveRexRecyclerView.
        RecyclerView velveRexRecyclerView = Objects.requireNonNull(rootView.findViewById(R.id.velveRexRecyclerView), "Missing required view with ID: velveRexRecyclerView");
        ProgressBar searchProgress = Objects.requireNonNull(rootView.findViewById(R.id.searchProgress), "Missing required view with ID: searchProgress");
        // This cast requires a FrameLayout root and throws ClassCastException otherwise.
        return new FragmentSearchVelveRexBinding((FrameLayout) rootView, velveRexRecyclerView, searchProgress);
    }
}
