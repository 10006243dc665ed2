/*
 * Holds final references to the views of a list screen: a CoordinatorLayout root, a RecyclerView
 * with an empty view and a progress bar, an action button, an inner ConstraintLayout and a
 * toolbar.
 */
package binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * A CoordinatorLayout set from the constructor's rootView, and the view that getRoot returns.
     */
    public final CoordinatorLayout rootLayout;

    public final ActionButton actionButton;

    public final ConstraintLayout contentLayout;

    /**
     * Typed as a plain View, so callers need a cast to use any widget-specific methods.
     */
    public final View emptyView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * emptyView is the second parameter but the fourth field, so arguments must be matched by
     * position, not by the field list.
     */
    public ListScreenBinding(CoordinatorLayout rootView, View emptyView, ActionButton actionButton,
            ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
