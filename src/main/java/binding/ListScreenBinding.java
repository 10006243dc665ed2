/*
 * Holds the views of a list screen, namely a RecyclerView, a progress bar, an action button and a
 * divider, and returns their ConstraintLayout container from getRoot.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListScreenBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final View divider;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * Stores the references as given, without null checks; the caller must supply the found views.
     */
    public ListScreenBinding(ConstraintLayout root, View divider, ActionButton actionButton, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.divider = divider;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
