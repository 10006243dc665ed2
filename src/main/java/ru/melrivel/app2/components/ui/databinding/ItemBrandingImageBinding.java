/*
 * View binding for a branding image item whose layout is a single AppCompatImageView. inflate
 * builds it and passes it to bind. bind wraps the view without any child lookup because the root
 * is the image view.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.components.ui.R;

public final class ItemBrandingImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView root;

    @NonNull
    public final AppCompatImageView ivBrandingImage;

    /**
     * When built by bind, root and ivBrandingImage are the same view.
     */
    public ItemBrandingImageBinding(@NonNull final AppCompatImageView root,
            @NonNull final AppCompatImageView ivBrandingImage) {
        this.root = root;
        this.ivBrandingImage = ivBrandingImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemBrandingImageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandingImageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false returns the image view itself, which bind needs; attaching with a
        // true flag needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_branding_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandingImageBinding bind(@NonNull final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of another view type throws ClassCastException here; there is no missing-view
        // case.
        final AppCompatImageView ivBrandingImage = (AppCompatImageView) rootView;
        return new ItemBrandingImageBinding((AppCompatImageView) rootView, ivBrandingImage);
    }
}
