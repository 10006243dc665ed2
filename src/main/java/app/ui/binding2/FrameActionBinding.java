/*
 * Binds a FrameLayout root and the ActionButton found below it. bind fails fast if the button is
 * absent, and getRoot returns the frame.
 */
package app.ui.binding2;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;

public final class FrameActionBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ActionButton actionButton;

    public FrameActionBinding(FrameLayout frameLayout, ActionButton actionButton) {
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
    }

    /**
     * Looks up the action button by ID; the root view must be a FrameLayout or the cast throws.
     */
    public static FrameActionBinding bind(View view) {
        // The button must be a descendant of the frame, since findChildViewById does not test the
        // root view itself.
        ActionButton child = ViewBindings.findChildViewById(view, R.id.actionButton);
        if (child == null) {
            // The message carries the resource name of actionButton, the only ID this bind looks
            // up.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.actionButton)));
        }
        return new FrameActionBinding((FrameLayout) view, child);
    }

    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
}
