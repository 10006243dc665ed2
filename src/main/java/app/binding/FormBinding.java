/*
 * Holds direct references to the views of a form layout: a text input inside its input layout and
 * two action buttons, all under a LinearLayout root that getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    public final ActionButton primaryButton;
    public final ActionButton secondaryButton;
    public final LinearLayout root;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;

    /**
     * Each argument is stored as given with no null check, so a null view shows up only when a
     * caller uses that field.
     */
    public FormBinding(LinearLayout root, ActionButton primaryButton, ActionButton secondaryButton, TextInputEditText inputField, TextInputLayout inputLayout) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
