/*
 * View binding holding a ConstraintLayout root, a LinearLayoutCompat, two TextViews and two
 * AppCompatTextViews, all passed to the constructor and kept in final fields. getRoot returns the
 * ConstraintLayout, and the other five are plain references for callers to read and fill.
 */
package app.ui.items4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    // ===================== Fields =====================

    public final ConstraintLayout container;

    /**
     * A separate layout from the root, which getRoot never returns.
     */
    public final LinearLayoutCompat linearContainer;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * AppCompatTextView extends TextView, so these labels can also be passed wherever a TextView
     * is expected.
     */
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;

    // ===================== Constructor =====================

    public LinearTextBinding(
            ConstraintLayout container,
            LinearLayoutCompat linearContainer,
            TextView firstText,
            TextView secondText,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel
    ) {
        this.container = container;
        this.linearContainer = linearContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    // ===================== Contract =====================

    @Override
    public View getRoot() {
        return container;
    }
}
