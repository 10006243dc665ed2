/*
 * Binding that wraps only a LinearLayout, which getRoot returns. No child view is held.
 */
package ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {

    public final LinearLayout root;

    public LinearBinding(final LinearLayout root) {
        this.root = root;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }

}
