/*
 * Binding for a list item rooted at a ConstraintLayout. It holds two action buttons, an inner
 * container, an image, a progress bar and four text views. Every field is assigned once in the
 * constructor, and getRoot returns the root rather than the inner container.
 */
package ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListItemBinding implements ViewBinding {
    public final ActionButton primaryButton;
    public final ActionButton secondaryButton;
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;

    /**
     * Four AppCompatTextView parameters come in a row, and two ActionButton and two
     * ConstraintLayout parameters appear too. Any reordering within those groups compiles but puts
     * views in the wrong fields.
     */
    public ListItemBinding(ConstraintLayout root, ActionButton primaryButton, ActionButton secondaryButton, ConstraintLayout container, AppCompatImageView imageView, ProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView footerText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Returned by getRoot; kept apart from container even though both are ConstraintLayout.
     */
    public final ConstraintLayout root;
}
