/*
 * View binding holding a FrameLayout and one TextView, both fixed at construction; getRoot returns
 * the FrameLayout.
 */
package app.ui.items4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout container;
    public final TextView text;

    public FrameTextBinding(FrameLayout container, TextView text) {
        this.container = container;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
