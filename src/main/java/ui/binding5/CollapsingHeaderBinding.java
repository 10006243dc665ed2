/*
 * View binding for a CoordinatorLayout screen with an app bar that holds a collapsing toolbar, a
 * RecyclerView list, and a title and subtitle. The toolbar field is a nested
 * ResumeFileBottomSheetBinding object, not a view, so the toolbar's views are reached through that
 * object. The constructor only stores the given references, and getRoot returns the coordinator
 * root.
 */
package ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import resumefile.ResumeFileBottomSheetBinding;

public final class CollapsingHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The type here is a nested binding class rather than a widget, so calling view methods on this
   * field directly will not compile.
   */
  @NonNull
  public final ResumeFileBottomSheetBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The arguments are stored in order with no lookup or validation, so the caller must pass views
   * that match this layout.
   */
  public CollapsingHeaderBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ResumeFileBottomSheetBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleView, @NonNull TextView subtitleView) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
