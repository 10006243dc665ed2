/*
 * View binding that bundles a ConstraintLayout root with one ActionButton and one
 * AppCompatImageButton, all passed in by the caller.
 */
package ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionButtonWithImageBinding implements ViewBinding {
    @NonNull
    public final ActionButton actionButton;
    @NonNull
    public final AppCompatImageButton imageButton;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only stores the three views it is given; no inflation or lookup happens here.
     */
    public ActionButtonWithImageBinding(@NonNull ConstraintLayout constraintLayout,
                                        @NonNull ActionButton actionButton,
                                        @NonNull AppCompatImageButton imageButton) {
        this.root = constraintLayout;
        this.actionButton = actionButton;
        this.imageButton = imageButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout, typed as View as ViewBinding requires.
        return this.root;

    }

}
