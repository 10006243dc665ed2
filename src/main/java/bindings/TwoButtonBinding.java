/*
 * Holds a ConstraintLayout root and two ActionButtons as public final fields, with access to the
 * root through getRoot.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class TwoButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ActionButton firstButton;
    public final ActionButton secondButton;

    /**
     * The first and second buttons share a type, so swapping the arguments compiles but attaches
     * each field to the other button.
     */
    public TwoButtonBinding(ConstraintLayout rootView, ActionButton firstButton, ActionButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
