/*
 * Gives a contact-style form screen typed access to its views: name, email, phone and comment
 * fields with their input layouts, submit and cancel buttons, a toolbar, a progress bar and a
 * scroll view. bind looks each child up once by resource id under a given root and hands the
 * results to the constructor. After that, getRoot returns that root, cast to ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.BlueNoBorderTextInputLayout;

public final class FormScreenBinding implements ViewBinding {
    public final ActionButton cancelButton;
    public final TextInputEditText commentField;
    public final BlueNoBorderTextInputLayout commentLayout;
    public final TextInputEditText emailField;
    public final BlueNoBorderTextInputLayout emailLayout;
    public final TextInputEditText nameField;
    public final BlueNoBorderTextInputLayout nameLayout;
    public final TextInputEditText phoneField;
    public final BlueNoBorderTextInputLayout phoneLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final ActionButton submitButton;
    public final MaterialToolbar toolbar;

    /**
     * Arguments arrive in the order bind passes them: root, buttons, fields, progress and scroll
     * views, layouts, then the toolbar.
     */
    public FormScreenBinding(ConstraintLayout root, ActionButton submitButton, ActionButton cancelButton, TextInputEditText nameField, TextInputEditText emailField, TextInputEditText phoneField, TextInputEditText commentField, ProgressBar progressBar, ScrollView scrollView, BlueNoBorderTextInputLayout nameLayout, BlueNoBorderTextInputLayout emailLayout, BlueNoBorderTextInputLayout phoneLayout, BlueNoBorderTextInputLayout commentLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.commentField = commentField;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.commentLayout = commentLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** Binds the views of layout fragment_form_screen, whose root is the ConstraintLayout. */
    public static FormScreenBinding bind(View rootView) {
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException. findViewById
        // returns null for an id it cannot find, and that null is stored unchecked, so a missing
        // view only fails when a field is later dereferenced.
        return new FormScreenBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.submitButton), rootView.findViewById(R.id.cancelButton),
                rootView.findViewById(R.id.nameField), rootView.findViewById(R.id.emailField), rootView.findViewById(R.id.phoneField),
                rootView.findViewById(R.id.commentField), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.nameLayout), rootView.findViewById(R.id.emailLayout), rootView.findViewById(R.id.phoneLayout),
                rootView.findViewById(R.id.commentLayout), rootView.findViewById(R.id.toolbar));
    }
}
