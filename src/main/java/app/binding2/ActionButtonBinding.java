package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * View binding that wraps one action button inside a constraint root.
 */
public final class ActionButtonBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ConstraintLayout root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ActionButtonBinding(ConstraintLayout root, ActionButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }
}
