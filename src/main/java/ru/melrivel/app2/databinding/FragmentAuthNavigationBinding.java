/*
 * Holds the views of the fragment_auth_navigation layout: a LinearLayout root and a single Button.
 * The inflate overloads inflate the layout unattached, optionally add it to the parent, and then
 * call bind. bind finds the button under the root and builds the holder; a missing button raises
 * the exception described on bind.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.Button;

import java.util.Objects;

import ru.melrivel.app2.R;

/**
 * View binding of R.layout.fragment_auth_navigation.
 */
public final class FragmentAuthNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    private FragmentAuthNavigationBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout root itself, not the parent.
        // Attaching is done afterwards by addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auth_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing view when the layout lacks one of the bound ids.
     */
    @NonNull
    public static FragmentAuthNavigationBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        Button button = Objects.requireNonNull(rootView.findViewById(R.id.button), "Missing required view with ID: button");
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentAuthNavigationBinding((LinearLayout) rootView, button);
    }
}
