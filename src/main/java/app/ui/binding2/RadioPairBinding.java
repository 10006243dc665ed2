/*
 * Pairs two MaterialRadioButton views given to the constructor; getRoot reports the first of them.
 */
package app.ui.binding2;

import android.view.View;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioPairBinding implements ViewBinding {
    public final MaterialRadioButton firstRadio;
    public final MaterialRadioButton secondRadio;

    public RadioPairBinding(MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2) {
        this.firstRadio = materialRadioButton;
        this.secondRadio = materialRadioButton2;
    }

    @Override
    public final View getRoot() {
        // The second radio button never takes part in getRoot, whatever view the constructor
        // received for it.
        return this.firstRadio;
    }
}
