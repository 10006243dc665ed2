package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import E3.a_2;

/**
 * Minimal binding that holds only a root layout and a close button.
 */
public final class CompactBinding implements a_2 {
    public final AppCompatImageButton closeButton;

    /**
     * Both references are stored as given, with no checks.
     */
    public CompactBinding(ConstraintLayout root, AppCompatImageButton closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final ConstraintLayout root;
}
