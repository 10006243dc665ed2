package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with one radio button, rooted in a LinearLayout.
 */
public final class RadioRowBinding implements ViewBinding {
    public final MaterialRadioButton radioButton;
    public final LinearLayout rootLayout;

    public RadioRowBinding(LinearLayout linearLayout, MaterialRadioButton materialRadioButton) {
        this.rootLayout = linearLayout;
        this.radioButton = materialRadioButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
