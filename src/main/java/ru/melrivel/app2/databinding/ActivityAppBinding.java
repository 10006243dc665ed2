/*
 * View binding for the activity_app layout, whose root is a CoordinatorLayout and which exposes no
 * child views. Both inflate overloads end in bind, which checks the view for null and casts it.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ActivityAppBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    public ActivityAppBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so that layout params are generated; attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.activity_app, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // Any other root type fails with ClassCastException.
        return new ActivityAppBinding((CoordinatorLayout) rootView);
    }
}
