/*
 * View binding for a form screen that holds its toolbar, email input, input layout, progress bar
 * and submit button, with a ConstraintLayout as the root returned by getRoot.
 */
package app.form.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.BlueNoBorderMultilineTextInputLayout;

public final class ProfileEditFormBinding implements ViewBinding {

    public final TextInputEditText emailInput;

    public final BlueNoBorderMultilineTextInputLayout inputLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout root;

    public final ActionButton submitButton;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order, so callers pass root, submit button, email input,
     * progress bar, input layout, then toolbar; each argument is stored as given with no null
     * checks.
     */
    public ProfileEditFormBinding(ConstraintLayout constraintLayout, ActionButton actionButton, TextInputEditText emailInput, ProgressBar progressBar, BlueNoBorderMultilineTextInputLayout inputLayout, MaterialToolbar toolbar) {
        this.root = constraintLayout;
        this.submitButton = actionButton;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
