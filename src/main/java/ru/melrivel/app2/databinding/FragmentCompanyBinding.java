/*
 * Holds the views of the fragment_company layout: a ConstraintLayout root with a toolbar, a
 * progress bar, a list and an ActionButton. Each inflate overload inflates the layout unattached,
 * optionally adds it to the parent, and hands the root to bind. bind resolves the four views by id
 * and builds the immutable holder. Every field is final, so a holder always refers to the views of
 * one inflated root.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import ru.melrivel.app2.components.ui.view.ActionButton;

import java.util.Objects;

import ru.melrivel.app2.R;

/**
 * View binding of R.layout.fragment_company.
 */
public final class FragmentCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActionButton button;

    private FragmentCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull ActionButton button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's root, so bind receives the
        // view that carries the ids. A true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing view when the layout lacks one of the bound ids.
     */
    @NonNull
    public static FragmentCompanyBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Views are looked up in the order toolbar, progress, recyclerView, button. The first one
        // absent throws, so the lookups after it never run.
        Toolbar toolbar = Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "Missing required view with ID: toolbar");
        ProgressBar progress = Objects.requireNonNull(rootView.findViewById(R.id.progress), "Missing required view with ID: progress");
        RecyclerView recyclerView = Objects.requireNonNull(rootView.findViewById(R.id.recyclerView), "Missing required view with ID: recyclerView");
        // findViewById is generic, so if a view of another class carries this id, a
        // ClassCastException is thrown at the assignment rather than the null check failing.
        ActionButton button = Objects.requireNonNull(rootView.findViewById(R.id.button), "Missing required view with ID: button");
        return new FragmentCompanyBinding((ConstraintLayout) rootView, toolbar, progress, recyclerView, button);
    }
}
