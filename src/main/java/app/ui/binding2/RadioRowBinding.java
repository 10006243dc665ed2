/*
 * Binds a LinearLayout row and the MaterialRadioButton found below it. Callers reach the button
 * through radioButton and the row through getRoot.
 */
package app.ui.binding2;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioRowBinding implements ViewBinding {
    public final MaterialRadioButton radioButton;
    public final LinearLayout rootLayout;

    public RadioRowBinding(LinearLayout linearLayout, MaterialRadioButton materialRadioButton) {
        this.rootLayout = linearLayout;
        this.radioButton = materialRadioButton;
    }

    /**
     * Looks up the radio button by ID; the root view must be a LinearLayout or the cast throws.
     */
    public static RadioRowBinding bind(View view) {
        // The lookup is generic, so no explicit cast is written; a view of another class under
        // this ID still fails here with ClassCastException.
        MaterialRadioButton child = ViewBindings.findChildViewById(view, R.id.radioButton);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.radioButton)));
        }
        // The root is cast only after the button is found, so a root of the wrong type shows up at
        // this line.
        return new RadioRowBinding((LinearLayout) view, child);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
