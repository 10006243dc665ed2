/*
 * Pairs a ConstraintLayout root with its close AppCompatImageButton for ViewBinding, and getRoot
 * returns the layout.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageButtonBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout rootView;

    /**
     * Both views are stored exactly as passed; nothing is looked up or validated here.
     */
    public ImageButtonBinding(ConstraintLayout rootView, AppCompatImageButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
