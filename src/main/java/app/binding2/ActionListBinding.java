/*
 * Holds references to a list screen's ConstraintLayout root, its action button, progress bar and
 * RecyclerView, and returns the root through getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionListBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final ProgressBar progress;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The constructor only stores the four views as given; it neither looks them up nor checks
     * them for null.
     */
    public ActionListBinding(ConstraintLayout root, ActionButton actionButton, ProgressBar progress, RecyclerView list) {
        this.root = root;
        this.actionButton = actionButton;
        this.progress = progress;
        this.list = list;
    }
}
