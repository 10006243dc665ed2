/*
 * Binding with two FrameLayout panes and no separate root field. getRoot returns leftPane, so
 * leftPane acts as the root view.
 */
package ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class StickyBannerBinding implements ViewBinding {

    public final FrameLayout leftPane;

    public final FrameLayout rightPane;

    public StickyBannerBinding(final FrameLayout leftPane, final FrameLayout rightPane) {
        this.leftPane = leftPane;
        this.rightPane = rightPane;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // rightPane is not returned here, so it can be reached only through its field.
        return leftPane;
    }
}
