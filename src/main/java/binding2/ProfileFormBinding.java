/*
 * Holds final references to the views of a profile form, under a ConstraintLayout root that
 * getRoot returns. The form has six text inputs (first, last and middle name, birth date, email
 * and phone), each paired with a TextInputLayout. It also has an agreement checkbox, a submit
 * button, a divider, a progress bar, a NestedScrollView and a toolbar.
 */
package binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ProfileFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The fields are declared in a different order from the constructor parameters, so check the
     * constructor when adding or moving a view.
     */
    public final TextInputEditText birthDateInput;

    public final TextInputLayout birthDateLayout;

    public final MaterialCheckBox agreeCheckBox;

    /**
     * Typed as a plain View, with no widget-specific methods.
     */
    public final View divider;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText firstNameInput;

    public final TextInputLayout firstNameLayout;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout lastNameLayout;

    public final TextInputEditText middleNameInput;

    public final TextInputLayout middleNameLayout;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final ActionButton submitButton;

    public final MaterialToolbar toolbar;

    /**
     * The six TextInputEditText inputs come as one block: first, last and middle name, birth date,
     * email, phone. The six TextInputLayouts follow in the same order. A swap within either block
     * still compiles and mismatches an input with its layout.
     */
    public ProfileFormBinding(ConstraintLayout rootView, View divider, ActionButton submitButton,
            MaterialCheckBox agreeCheckBox, NestedScrollView scrollView,
            TextInputEditText firstNameInput, TextInputEditText lastNameInput,
            TextInputEditText middleNameInput, TextInputEditText birthDateInput,
            TextInputEditText emailInput, TextInputEditText phoneInput, ProgressBar progressBar,
            TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
            TextInputLayout middleNameLayout, TextInputLayout birthDateLayout,
            TextInputLayout emailLayout, TextInputLayout phoneLayout, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.divider = divider;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.scrollView = scrollView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.middleNameInput = middleNameInput;
        this.birthDateInput = birthDateInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.progressBar = progressBar;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.middleNameLayout = middleNameLayout;
        this.birthDateLayout = birthDateLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns rootLayout, the outer ConstraintLayout, as the binding root.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
