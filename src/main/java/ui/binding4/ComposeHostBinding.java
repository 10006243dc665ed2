/*
 * View binding that pairs a LinearLayout root with a ComposeView. getRoot returns the
 * LinearLayout, so the ComposeView is reached only through its own field.
 */
package ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeHostBinding implements ViewBinding {

    public final LinearLayout root;

    public final ComposeView composeView;

    public ComposeHostBinding(final LinearLayout root, final ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }
}
