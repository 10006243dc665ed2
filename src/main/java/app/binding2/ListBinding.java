/*
 * Pairs a ConstraintLayout root with its RecyclerView; the constructor only stores both, and
 * getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ListBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
