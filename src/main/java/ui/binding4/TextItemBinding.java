/*
 * View binding that holds a FrameLayout root and one TextView, both set once in the constructor.
 * getRoot returns the FrameLayout.
 */
package ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {

    public final FrameLayout root;

    public final TextView text;

    public TextItemBinding(final FrameLayout root, final TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }
}
