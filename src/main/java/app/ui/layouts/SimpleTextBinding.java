/*
 * View binding holding a ConstraintLayout and one TextView, both fixed at construction; getRoot
 * returns the ConstraintLayout rather than the text view.
 */
package app.ui.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final TextView text;

    public SimpleTextBinding(ConstraintLayout container, TextView text) {
        this.container = container;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
