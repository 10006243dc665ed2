/*
 * Holds direct references to the views of a form: an action button, a checkbox, two text inputs
 * with their layouts and labels, a clear button, a progress bar and two inner ConstraintLayouts.
 * The constructor only assigns fields. getRoot returns the root ConstraintLayout, which is a
 * separate field from container and panel.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class FilterFormBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout container;
    public final TextInputEditText nameInput;
    public final TextInputEditText valueInput;
    public final AppCompatImageButton clearButton;
    public final ConstraintLayout panel;
    public final ProgressBar progressBar;
    /**
     * The binding records no link between these two layouts and the two inputs above; callers
     * reach each view only through its own field.
     */
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;

    /**
     * Arguments are stored in the fields of the same name. Several share a type: three
     * ConstraintLayout, two TextInputEditText, two TextInputLayout and two AppCompatTextView.
     * Swapping two of these compiles but wires the wrong view to a field.
     */
    public FilterFormBinding(ConstraintLayout root, ActionButton actionButton, MaterialCheckBox checkBox, ConstraintLayout container, TextInputEditText nameInput, TextInputEditText valueInput, AppCompatImageButton clearButton, ConstraintLayout panel, ProgressBar progressBar, TextInputLayout firstLayout, TextInputLayout secondLayout, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        this.root = root;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.container = container;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.clearButton = clearButton;
        this.panel = panel;
        this.progressBar = progressBar;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Assigned first in the constructor and returned unchanged by getRoot.
     */
    public final ConstraintLayout root;
}
