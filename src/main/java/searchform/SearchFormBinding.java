/*
 * Keeps references to the views of a search form: a root ConstraintLayout, a toolbar and title
 * text, an action button, a chip group with three chips, and two text fields, each with its own
 * input layout. Fields are set once in the constructor, and getRoot returns the root.
 */
package searchform;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.LayoutBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class SearchFormBinding implements LayoutBinding {
    public final ActionButton actionButton;
    public final Chip chipFirst;
    public final ChipGroup chipGroup;
    public final Chip chipSecond;
    public final Chip chipThird;
    public final TextInputEditText editTextFirst;
    public final TextInputEditText editTextSecond;
    public final TextInputLayout inputLayoutFirst;
    public final TextInputLayout inputLayoutSecond;
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    /**
     * Same-typed arguments are matched only by position: the three chips go to chipFirst,
     * chipSecond and chipThird in that order, then the two edit texts, then the two input layouts.
     * A reordered call still compiles but binds the wrong views.
     */
    public SearchFormBinding(ConstraintLayout constraintLayout, ActionButton actionButton, ChipGroup chipGroup, Chip chip, Chip chip2, Chip chip3, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, Toolbar toolbar, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.actionButton = actionButton;
        this.chipGroup = chipGroup;
        this.chipFirst = chip;
        this.chipSecond = chip2;
        this.chipThird = chip3;
        this.editTextFirst = textInputEditText;
        this.editTextSecond = textInputEditText2;
        this.inputLayoutFirst = textInputLayout;
        this.inputLayoutSecond = textInputLayout2;
        this.toolbar = toolbar;
        this.titleText = appCompatTextView;
    }

    /**
     * The ConstraintLayout passed first to the constructor is the view handed out as the root.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
