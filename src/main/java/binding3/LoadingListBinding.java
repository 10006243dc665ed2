/*
 * Holds final references to a list screen with a retry button, a progress bar, a content layout
 * and a RecyclerView, all under a ConstraintLayout root.
 */
package binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LoadingListBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final MaterialButton retryButton;

    public final ConstraintLayout root;

    /**
     * root and contentLayout are both ConstraintLayout, so passing them in the wrong order still
     * compiles, and getRoot would then return the inner layout.
     */
    public LoadingListBinding(ConstraintLayout root, MaterialButton retryButton, ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView listRecyclerView) {
        this.root = root;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = listRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
