/*
 * View binding for a list item layout holding a single action button inside a FrameLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up the button by id and throws
 * if it is absent.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ItemActionButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ActionButton btnAction;

    public ItemActionButtonBinding(@NonNull final FrameLayout root,
            @NonNull final ActionButton btnAction) {
        this.root = root;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemActionButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionButtonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_action_button, parent, false);
        // A true attachToParent needs a non-null parent. The inflater itself never attaches, so
        // the returned root is what bind receives.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionButtonBinding bind(@NonNull final View rootView) {
        // With only one required child there is no labelled block; the id is final and the check
        // throws at once.
        final int id = R.id.btnAction;
        final ActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
        if (btnAction == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast throws ClassCastException if the layout root is not a FrameLayout.
        return new ItemActionButtonBinding((FrameLayout) rootView, btnAction);
    }
}
