/*
 * Binds the nearby-results layout: a CoordinatorLayout root with a loading indicator and a results
 * list. bind resolves the two children by id and throws NullPointerException naming the first
 * absent one; otherwise the views go into final fields. nearContainer is not looked up but is the
 * root itself, so it equals getRoot().
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class FragmentSearchResultNearBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CoordinatorLayout nearContainer;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  private FragmentSearchResultNearBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loading, @NonNull CoordinatorLayout nearContainer,
      @NonNull RecyclerView recyclerSearchResult) {
    this.rootView = rootView;
    this.loading = loading;
    this.nearContainer = nearContainer;
    this.recyclerSearchResult = recyclerSearchResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only attaching step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultNearBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checked first, so if both children are missing only loading is named in the exception.
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // A ClassCastException here, for a root that is not a CoordinatorLayout, comes before
      // recycler_search_result is checked.
      CoordinatorLayout nearContainer = (CoordinatorLayout) rootView;

      id = R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = rootView.findViewById(id);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      // rootView and nearContainer are the same object, passed under two names.
      return new FragmentSearchResultNearBinding((CoordinatorLayout) rootView, loading,
          nearContainer, recyclerSearchResult);
    }
    // Only a break reaches this line, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
