/*
 * Binds the layout_quick_filter layout: a ConstraintLayout root holding a QuickFilterFilterButton
 * and a RecyclerView. Both inflate overloads go through bind, which looks up the button first and
 * the list second. It returns a binding only when both exist, and otherwise throws with the first
 * missing ID.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterFilterButton;

public final class LayoutQuickFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuickFilterFilterButton quickFilterButton;

  @NonNull
  public final RecyclerView rvQuickFilter;

  public LayoutQuickFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickFilterFilterButton quickFilterButton, @NonNull RecyclerView rvQuickFilter) {
    this.rootView = rootView;
    this.quickFilterButton = quickFilterButton;
    this.rvQuickFilter = rvQuickFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent supply only layout params. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickFilterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure path names the right view. For example, if
    // the button exists but rvQuickFilter does not, the message names rvQuickFilter.
    int id;
    missingId: {
      id = R.id.quickFilterButton;
      QuickFilterFilterButton quickFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterButton == null) {
        break missingId;
      }

      id = R.id.rvQuickFilter;
      RecyclerView rvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFilter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutQuickFilterBinding((ConstraintLayout) rootView, quickFilterButton,
          rvQuickFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
