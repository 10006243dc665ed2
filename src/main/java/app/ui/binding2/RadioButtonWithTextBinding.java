package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a row holding a radio button and a title text, rooted in a ConstraintLayout.
 */
public final class RadioButtonWithTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RadioButton radioButton;
    public final TextView titleText;

    public RadioButtonWithTextBinding(ConstraintLayout rootLayout, RadioButton radioButton, TextView titleText) {
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    /**
     * Looks up each child by ID in turn; the root view must be a ConstraintLayout or the cast throws.
     */
    public static RadioButtonWithTextBinding bind(View view) {
        int id = R.id.radioButton;
        RadioButton radioButton = ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                return new RadioButtonWithTextBinding((ConstraintLayout) view, radioButton, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
