/*
 * View binding for a layout rooted at a ConstraintLayout that holds one close button. getRoot
 * returns the root passed to the constructor, so callers attach that view and reach the button
 * through its field.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CompactBinding implements ViewBinding {
    public final AppCompatImageButton closeButton;

    public CompactBinding(ConstraintLayout root, AppCompatImageButton closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final ConstraintLayout root;
}
