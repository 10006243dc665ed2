/*
 * Keeps only the ConstraintLayout root of its layout and returns it from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(
            ConstraintLayout constraintLayout,
            TextView textView,
            ImageView imageView,
            ConstraintLayout constraintLayout2,
            ImageView imageView2,
            TextView textView2
    ) {
        // Of the six constructor arguments only the first is stored; the text, image and second
        // layout arguments are accepted and dropped.
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
