package ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import E3.a_2;

/**
 * Binding whose only view is its root.
 */
public final class LinearBinding implements a_2 {

    public final LinearLayout root;

    public LinearBinding(final LinearLayout root) {
        this.root = root;
    }
    @Override // E3.a_2
    public final View getRoot() {
        return root;
    }

}
