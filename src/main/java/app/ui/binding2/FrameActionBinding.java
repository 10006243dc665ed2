package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root that holds one action button.
 */
public final class FrameActionBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ActionButton actionButton;

    public FrameActionBinding(FrameLayout frameLayout, ActionButton actionButton) {
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
}
