/*
 * View binding for the services map fragment layout, whose root FrameLayout also serves as the map
 * container. inflate builds the view tree and hands its root to bind. bind only wraps that view,
 * with no child lookups, because both fields refer to the same object.
 */
package ru.melrivel.app2.components.services.services.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.components.services.services.maps.R;

public final class FragmentServicesMapBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout servicesMapContainer;

    /**
     * bind passes the same FrameLayout for both arguments, so root and servicesMapContainer are
     * one view.
     */
    public FragmentServicesMapBinding(@NonNull final FrameLayout root,
            @NonNull final FrameLayout servicesMapContainer) {
        this.root = root;
        this.servicesMapContainer = servicesMapContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentServicesMapBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServicesMapBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent,
        // which is what bind expects; attaching happens explicitly below.
        final View root = inflater.inflate(R.layout.fragment_services_map, parent, false);
        // Attaching calls addView on parent directly, so a true attachToParent needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServicesMapBinding bind(@NonNull final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No lookup by id is needed here; a root that is not a FrameLayout throws
        // ClassCastException.
        final FrameLayout servicesMapContainer = (FrameLayout) rootView;
        return new FragmentServicesMapBinding((FrameLayout) rootView, servicesMapContainer);
    }
}
