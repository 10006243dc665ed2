/*
 * Holds final references to the views of a resume form, under a ConstraintLayout root that getRoot
 * returns. The form has six TextInputEditText fields (city, description, phone, position, salary
 * and title), each with its own input layout. It also has save and cancel ActionButtons, a
 * ComposeView, a progress bar, a NestedScrollView and a toolbar.
 */
package binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.BlueNoBorderMultilineTextInputLayout;
import ru.melrivel.app2.components.ui.view.BlueNoBorderTextInputLayout;

public final class ResumeFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ActionButton cancelButton;

    public final TextInputEditText cityInput;

    public final BlueNoBorderTextInputLayout cityLayout;

    /**
     * A ComposeView lets Jetpack Compose content appear inside this View-based layout once content
     * is set on it.
     */
    public final ComposeView composeView;

    public final TextInputEditText descriptionInput;

    /**
     * Only the description uses the multiline layout type; the other five inputs use
     * BlueNoBorderTextInputLayout.
     */
    public final BlueNoBorderMultilineTextInputLayout descriptionLayout;

    public final TextInputEditText phoneInput;

    public final BlueNoBorderTextInputLayout phoneLayout;

    public final ActionButton saveButton;

    public final TextInputEditText positionInput;

    public final BlueNoBorderTextInputLayout positionLayout;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final TextInputEditText salaryInput;

    public final BlueNoBorderTextInputLayout salaryLayout;

    public final TextInputEditText titleInput;

    public final BlueNoBorderTextInputLayout titleLayout;

    public final MaterialToolbar toolbar;

    /**
     * The six inputs come in the order city, description, phone, position, salary, title, then
     * progressBar, then the layouts in the same order. The description layout has its own type, so
     * only it gives a compile error if swapped. Any two of the other layouts can be swapped
     * silently.
     */
    public ResumeFormBinding(ConstraintLayout rootView, ActionButton cancelButton,
            ActionButton saveButton, ComposeView composeView, NestedScrollView scrollView,
            TextInputEditText cityInput, TextInputEditText descriptionInput,
            TextInputEditText phoneInput, TextInputEditText positionInput,
            TextInputEditText salaryInput, TextInputEditText titleInput, ProgressBar progressBar,
            BlueNoBorderTextInputLayout cityLayout,
            BlueNoBorderMultilineTextInputLayout descriptionLayout,
            BlueNoBorderTextInputLayout phoneLayout, BlueNoBorderTextInputLayout positionLayout,
            BlueNoBorderTextInputLayout salaryLayout, BlueNoBorderTextInputLayout titleLayout,
            MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.composeView = composeView;
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = descriptionLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.saveButton = saveButton;
        this.positionInput = positionInput;
        this.positionLayout = positionLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.salaryInput = salaryInput;
        this.salaryLayout = salaryLayout;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the outer rootLayout, not scrollView, as the binding root.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
