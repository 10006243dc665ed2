/*
 * Binding for a screen whose ConstraintLayout root holds three RecyclerViews, a
 * SwipeRefreshLayout, a footer LinearLayout and two nested bindings: header is a
 * ResumeFileBottomSheetBinding and emptyView is a LinearBinding. All eight fields are final and
 * are set in the constructor in parameter order. getRoot returns the ConstraintLayout.
 */
package ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import databinding.ResumeFileBottomSheetBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerScreenBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Nested binding: the header's own views are reached through this object, not directly.
     */
    public final ResumeFileBottomSheetBinding header;
    public final LinearLayout footer;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    /**
     * Only emptyView.root can be reached here, since LinearBinding holds no other view.
     */
    public final LinearBinding emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RecyclerScreenBinding(final ConstraintLayout root, final ResumeFileBottomSheetBinding header, final LinearLayout footer,
                                 final RecyclerView list, final RecyclerView secondaryList,
                                 final LinearBinding emptyView, final RecyclerView recyclerView,
                                 final SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.list = list;
        this.secondaryList = secondaryList;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }
}
