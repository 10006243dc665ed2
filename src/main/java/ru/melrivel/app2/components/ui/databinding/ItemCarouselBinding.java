/*
 * View binding for a carousel item whose whole layout is one RecyclerView. inflate creates it and
 * passes it to bind. bind exposes it both as root and as recyclerView without searching for
 * children.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.components.ui.R;

public final class ItemCarouselBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemCarouselBinding(@NonNull final RecyclerView root,
            @NonNull final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes inflate return the RecyclerView itself; attaching is done by
        // hand and needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselBinding bind(@NonNull final View rootView) {
        // Fails fast with a NullPointerException naming rootView before the cast; a root that is
        // not a RecyclerView then throws ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        final RecyclerView recyclerView = (RecyclerView) rootView;
        return new ItemCarouselBinding((RecyclerView) rootView, recyclerView);
    }
}
