/*
 * Holds final references to the views of an action card: an action button, left and right icons,
 * and title and subtitle texts, all under a ConstraintLayout root that getRoot returns.
 */
package binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import androidx.viewbinding.ViewBinding;

public final class ActionCardBinding implements ViewBinding {

    public final ActionButton actionButton;

    public final AppCompatImageView leftIcon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final ConstraintLayout root;

    public final AppCompatImageView rightIcon;

    /**
     * Arguments come in the order root, button, left icon, right icon, title, subtitle. The two
     * icons share a type, and so do the two texts, so a swapped pair still compiles.
     */
    public ActionCardBinding(ConstraintLayout root, ActionButton actionButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
