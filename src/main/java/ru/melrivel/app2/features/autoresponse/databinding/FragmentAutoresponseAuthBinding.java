/*
 * Binds the autoresponse auth fragment layout, whose only required child is the close control.
 * inflate creates the tree and delegates to bind. bind looks the control up, casts the root to
 * LinearLayout, and throws NullPointerException naming the id if the control is absent.
 */
package ru.melrivel.app2.features.autoresponse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_autoresponse_auth: closeButton.
 */
public final class FragmentAutoresponseAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ConstraintLayout, so the close control is a container whose whole area the caller
     * can make clickable.
     */
    @NonNull
    public final ConstraintLayout closeButton;

    private FragmentAutoresponseAuthBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoresponseAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoresponseAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_autoresponse_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoresponseAuthBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block still funnels the miss to the shared throw, where id
        // already holds R.id.closeButton.
        missingId: {
            id = R.id.closeButton;
            ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new FragmentAutoresponseAuthBinding((LinearLayout) rootView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
