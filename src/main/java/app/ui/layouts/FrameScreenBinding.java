/*
 * View binding holding a CoordinatorLayout root, a nested ResumeFileBottomSheetBinding, a
 * FrameLayout, a RecyclerView, a Toolbar and an AppCompatTextView, all stored once by the
 * constructor. getRoot returns the CoordinatorLayout. The nested binding is kept as a whole
 * object, so its views are reached through includedBinding rather than through fields of this
 * class.
 */
package app.ui.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.ResumeFileBottomSheetBinding;

import androidx.viewbinding.ViewBinding;

public final class FrameScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ResumeFileBottomSheetBinding includedBinding;
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;
    public FrameScreenBinding(
            CoordinatorLayout root,
            ResumeFileBottomSheetBinding includedBinding,
            FrameLayout frame,
            RecyclerView recyclerView,
            Toolbar toolbar,
            AppCompatTextView titleView
    ) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
