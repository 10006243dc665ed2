/*
 * View binding for the activity_mailru_auth layout, whose root is a FrameLayout; the inflate
 * overloads build the view, optionally attach it, and hand it to bind, which wraps it.
 */
package ru.melrivel.app2.shared.socialauth.mailru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.shared.socialauth.mailru.R;

public final class ActivityMailruAuthBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    public ActivityMailruAuthBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static ActivityMailruAuthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMailruAuthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root and not the parent;
        // attaching happens through addView below.
        View found = layoutInflater.inflate(R.layout.activity_mailru_auth, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(found);
        }
        return bind(found);
    }

    @NonNull
    public static ActivityMailruAuthBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the given view is not a FrameLayout.
        return new ActivityMailruAuthBinding((FrameLayout) rootView);
    }
}
