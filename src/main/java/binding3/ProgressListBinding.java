/*
 * Holds final references to a list screen with a progress bar, a ConstraintLayout content area and
 * a RecyclerView, all under a LinearLayout root that getRoot returns.
 */
package binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final LinearLayout root;

    /**
     * Unlike LoadingListBinding, it has no retry button and its root is a LinearLayout.
     */
    public ProgressListBinding(LinearLayout root, ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView listWithProgressBarRecyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = listWithProgressBarRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
