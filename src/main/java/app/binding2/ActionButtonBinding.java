/*
 * Holds typed references to a layout's ConstraintLayout root and its action button, so callers
 * reach both without repeated lookups. The static bind method finds the button inside an already
 * inflated view and builds the binding, and getRoot hands the root back to ViewBinding users.
 */
package app.binding2;

import android.view.View;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionButtonBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ConstraintLayout root;

    /**
     * Looks up the action button by ID; the root view must be a ConstraintLayout or the cast throws.
     */
    public static ActionButtonBinding bind(View view) {
        ActionButton child = ViewBindings.findChildViewById(view, ru.melrivel.app2.R.id.actionButton);
        // A missing button fails at once with a NullPointerException whose message carries the
        // ID's resource name, instead of leaving a null field behind.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ru.melrivel.app2.R.id.actionButton)));
        }
        return new ActionButtonBinding((ConstraintLayout) view, child);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ActionButtonBinding(ConstraintLayout root, ActionButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }
}
