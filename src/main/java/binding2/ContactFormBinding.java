/*
 * Holds final references to the views of a contact form, under a ConstraintLayout root that
 * getRoot returns. The form has two text inputs, each with its own TextInputLayout, submit and
 * cancel ActionButtons, a clear button, an icon, a progress bar, a scroll view, a toolbar and
 * three text labels.
 */
package binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ContactFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set from the constructor's rootView, and the only view that getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    public final ActionButton submitButton;

    public final View divider;

    public final ActionButton cancelButton;

    public final AppCompatTextView bodyText;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageButton clearButton;

    /**
     * The constructor takes nameInput before emailInput. Both are TextInputEditText, so swapped
     * arguments compile and silently exchange the two fields.
     */
    public final TextInputEditText emailInput;

    /**
     * The constructor takes firstLayout before secondLayout. Both share one type, so their order
     * is checked by position only.
     */
    public final TextInputLayout secondLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView footerText;

    public final AppCompatTextView headerText;

    public final TextInputEditText nameInput;

    public final TextInputLayout firstLayout;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    /**
     * Argument order differs from field order, and many arguments share a type: two ActionButtons,
     * two TextInputEditTexts, two TextInputLayouts and three AppCompatTextViews. The compiler
     * cannot catch a swap within one type.
     */
    public ContactFormBinding(ConstraintLayout rootView, ActionButton submitButton, View divider,
            ActionButton cancelButton, ConstraintLayout contentLayout, TextInputEditText nameInput,
            TextInputEditText emailInput, AppCompatImageButton clearButton,
            AppCompatImageView iconView, ProgressBar progressBar, ScrollView scrollView,
            TextInputLayout firstLayout, TextInputLayout secondLayout, MaterialToolbar toolbar,
            AppCompatTextView headerText, AppCompatTextView bodyText, AppCompatTextView footerText) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.divider = divider;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    /**
     * Returns the outer rootLayout rather than the inner contentLayout.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
