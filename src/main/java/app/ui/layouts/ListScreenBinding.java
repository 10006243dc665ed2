/*
 * View binding holding a ConstraintLayout root, a MaterialCardView, two ProgressBars, a
 * RecyclerView, a Toolbar and a TextView, all stored once by the constructor; getRoot returns the
 * ConstraintLayout.
 */
package app.ui.layouts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardView;
    public final ProgressBar progressBar;
    public final ProgressBar loadingIndicator;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ListScreenBinding(
            ConstraintLayout root,
            MaterialCardView cardView,
            ProgressBar progressBar,
            ProgressBar loadingIndicator,
            RecyclerView recyclerView,
            Toolbar toolbar,
            TextView titleView
    ) {
        this.root = root;
        this.cardView = cardView;
        // progressBar and loadingIndicator share a type and differ only by field, so the order of
        // the constructor arguments alone decides which view each one holds.
        this.progressBar = progressBar;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
