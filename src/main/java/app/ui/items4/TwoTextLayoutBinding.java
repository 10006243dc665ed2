/*
 * View binding holding a ConstraintLayout root and two TextViews, all set once by the constructor;
 * getRoot returns the ConstraintLayout.
 */
package app.ui.items4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextLayoutBinding implements ViewBinding {

    // ===================== Fields =====================

    public final ConstraintLayout container;
    public final TextView firstText;
    public final TextView secondText;

    // ===================== Constructor =====================

    public TwoTextLayoutBinding(
            ConstraintLayout container,
            TextView firstText,
            TextView secondText
    ) {
        // No checks are made, so each argument is stored as given, and a null container comes back
        // as null from getRoot.
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // ===================== Contract =====================

    @Override
    public View getRoot() {
        return container;
    }
}
