/*
 * Binds two image views: the root is itself an image view and rightIcon is a second one, and
 * getRoot returns that root image.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class IconPairBinding implements ViewBinding {
    public final AppCompatImageView root;
    public final AppCompatImageView rightIcon;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public IconPairBinding(AppCompatImageView root, AppCompatImageView rightIcon) {
        this.root = root;
        this.rightIcon = rightIcon;
    }
}
