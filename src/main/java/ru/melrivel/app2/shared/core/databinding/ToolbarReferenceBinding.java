/*
 * View binding for the toolbar_reference layout: inflate loads the layout and hands the root to
 * bind, which requires a LinearLayout root containing a child with id toolbar, then holds both in
 * public final fields.
 */
package ru.melrivel.app2.shared.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.shared.core.R;

public final class ToolbarReferenceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarReferenceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens once, through the
        // explicit addView, and only when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarReferenceBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        // The cast targets the platform android.widget.Toolbar, so a view with this id of another
        // toolbar class throws ClassCastException.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            return new ToolbarReferenceBinding((LinearLayout) rootView, toolbar);
        }
        // Thrown only when no child has the toolbar id; the message gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
