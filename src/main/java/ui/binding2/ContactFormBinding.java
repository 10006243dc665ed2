/*
 * Binding for a small form rooted at a ConstraintLayout. It holds an action button, a checkbox,
 * one text input, a progress bar and a title text. Each view is assigned once in the constructor
 * and exposed as a public final field, and getRoot hands back the root.
 */
package ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ContactFormBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final MaterialCheckBox checkBox;
    public final TextInputEditText inputField;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;

    /**
     * Each parameter has a different declared type, and each is stored unchanged in the field of
     * the same name.
     */
    public ContactFormBinding(ConstraintLayout root, ActionButton actionButton, MaterialCheckBox checkBox, TextInputEditText inputField, ProgressBar progressBar, AppCompatTextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Assigned first in the constructor; this is the view getRoot returns.
     */
    public final ConstraintLayout root;
}
