/*
 * Binding for an item layout rooted at a ConstraintLayout. It keeps an action button, a close
 * button, a frame, a linear list, a progress bar, an offer text view and two plain views. Every
 * field is set once in the constructor, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.core.ui.view.OfferTextView;

public final class ItemActionBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final FrameLayout frame;
    public final AppCompatImageButton closeButton;
    public final LinearLayout list;
    public final ProgressBar progressBar;
    public final OfferTextView offerText;
    /**
     * divider and spacer are typed only as View, so callers get no widget-specific methods on
     * them.
     */
    public final View divider;
    public final View spacer;

    /**
     * divider and spacer are adjacent View parameters, so passing them in reverse order still
     * compiles and silently swaps the two fields.
     */
    public ItemActionBinding(ConstraintLayout root, ActionButton actionButton, FrameLayout frame, AppCompatImageButton closeButton, LinearLayout list, ProgressBar progressBar, OfferTextView offerText, View divider, View spacer) {
        this.root = root;
        this.actionButton = actionButton;
        this.frame = frame;
        this.closeButton = closeButton;
        this.list = list;
        this.progressBar = progressBar;
        this.offerText = offerText;
        this.divider = divider;
        this.spacer = spacer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final ConstraintLayout root;
}
