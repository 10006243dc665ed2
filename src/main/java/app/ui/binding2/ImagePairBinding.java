/*
 * Holds two AppCompatImageView references supplied to the constructor, with the first one serving
 * as the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    public ImagePairBinding(AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
    }

    @Override
    public final View getRoot() {
        // Callers receive firstImage here; secondImage is reachable only through its public field.
        return this.firstImage;
    }
}
