/*
 * Pairs a MaterialToolbar with a ConstraintLayout and exposes that layout through getRoot to meet
 * the ViewBinding contract.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    /**
     * Both references are stored unchecked.
     */
    public ToolbarBinding(ConstraintLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
