/*
 * Holds direct references to the views of a list screen: a root ConstraintLayout with two action
 * buttons, a content view and container, a progress bar and a RecyclerView, and returns the root
 * from getRoot.
 */
package searchform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListScreenBinding implements LayoutBinding {
    public final LinearLayout contentLayout;
    public final View contentView;
    public final ActionButton actionButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ActionButton secondActionButton;
    public final ConstraintLayout root;

    /**
     * Arguments arrive in a different order from the fields, and both ActionButton parameters
     * share a type, so swapping them compiles but wires actionButton and secondActionButton the
     * wrong way round.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, ActionButton actionButton, ActionButton actionButton2, View view, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.actionButton = actionButton;
        this.secondActionButton = actionButton2;
        this.contentView = view;
        this.contentLayout = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
