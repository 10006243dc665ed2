/*
 * View binding for a ConstraintLayout root holding two ActionButtons, each passed in by the
 * caller.
 */
package ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class TwoActionButtonsBinding implements ViewBinding {
    @NonNull
    public final ActionButton primaryButton;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ActionButton secondaryButton;

    /**
     * The second argument becomes primaryButton and the third becomes secondaryButton, so swapping
     * them swaps the roles.
     */
    public TwoActionButtonsBinding(@NonNull ConstraintLayout constraintLayout,
                                   @NonNull ActionButton actionButton,
                                   @NonNull ActionButton actionButton2) {
        this.root = constraintLayout;
        this.primaryButton = actionButton;
        this.secondaryButton = actionButton2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout as the binding's root View.
        return this.root;
    }

}
