/*
 * Holds a ConstraintLayout root, its RecyclerView and a progress bar, and returns the root through
 * getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListProgressBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final ProgressBar progress;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The progress bar is passed before the list, opposite to the field order; the constructor
     * stores each view as given.
     */
    public ListProgressBinding(ConstraintLayout root, ProgressBar progress, RecyclerView list) {
        this.root = root;
        this.progress = progress;
        this.list = list;
    }
}
