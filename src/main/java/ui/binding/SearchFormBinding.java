/*
 * Binding for a search form rooted at a ConstraintLayout. It keeps two action buttons, a search
 * input with its layout, clear and search image buttons, a filter panel, a frame container, an
 * inner panel, a progress bar, a title and an offer text view. The constructor assigns each field
 * once, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.core.ui.view.OfferTextView;

public final class SearchFormBinding implements ViewBinding {
    /**
     * Two ActionButton fields exist; callers must pick the right one by name, since nothing else
     * tells them apart.
     */
    public final ActionButton primaryButton;
    public final ActionButton secondaryButton;
    public final FrameLayout container;
    /**
     * FilterPanel is referenced without an import, so Java resolves it to a type in the ui.binding
     * package.
     */
    public final FilterPanel filterPanel;
    public final TextInputEditText searchInput;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton searchButton;
    public final ConstraintLayout panel;
    public final ProgressBar progressBar;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView titleText;
    public final OfferTextView offerText;

    /**
     * Arguments map one to one onto the fields. Pairs of the same type — two ActionButton, two
     * AppCompatImageButton, and the root and panel ConstraintLayout — compile in either order, so
     * their positions must match the parameter list.
     */
    public SearchFormBinding(ConstraintLayout root, ActionButton primaryButton, ActionButton secondaryButton, FrameLayout container, FilterPanel filterPanel, TextInputEditText searchInput, AppCompatImageButton clearButton, AppCompatImageButton searchButton, ConstraintLayout panel, ProgressBar progressBar, TextInputLayout inputLayout, AppCompatTextView titleText, OfferTextView offerText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.filterPanel = filterPanel;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.panel = panel;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.offerText = offerText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Returned by getRoot; it is a separate reference from panel even though both are
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
}
