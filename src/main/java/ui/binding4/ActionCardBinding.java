/*
 * View binding for a card layout. It holds the ConstraintLayout root, an action button, two image
 * views and three text views, all final and set only in the constructor, and getRoot returns the
 * root.
 */
package ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ActionButton actionButton;
    public final AppCompatImageView arrow;
    public final AppCompatImageView icon;
    public final AppCompatTextView price;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * The parameters take icon before arrow, and title, subtitle and price in that order, which
     * differs from the field order, so positional calls must follow this parameter list.
     */
    public ActionCardBinding(final ConstraintLayout root, final ActionButton actionButton, final AppCompatImageView icon,
                             final AppCompatImageView arrow, final AppCompatTextView title,
                             final AppCompatTextView subtitle, final AppCompatTextView price) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }

}
