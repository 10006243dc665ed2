/*
 * Holds the views of the dialog_education_level layout: its LinearLayout root and the rvItems
 * list. Both inflate overloads inflate the layout without attaching it, add it to the parent by
 * hand when asked, and pass the root to bind. bind looks up rvItems and builds the holder, so
 * every instance comes from bind.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ru.melrivel.app2.R;

/**
 * View binding of R.layout.dialog_education_level.
 */
public final class DialogEducationLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvItems;

    private DialogEducationLevelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItems) {
        this.rootView = rootView;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEducationLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEducationLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs, while the parent still supplies layout params. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_education_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing view when the layout lacks one of the bound ids.
     */
    @NonNull
    public static DialogEducationLevelBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView rvItems = Objects.requireNonNull(rootView.findViewById(R.id.rvItems), "Missing required view with ID: rvItems");
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DialogEducationLevelBinding((LinearLayout) rootView, rvItems);
    }
}
