/*
 * Binds the fragment_search layout, whose root is a CoordinatorLayout, to a search button, a text
 * view, a progress bar, a QuickFilterView, a RecyclerView and the root itself under a second name.
 * inflate builds the tree and passes it to bind. bind checks the five child ids in order and
 * throws a NullPointerException naming the first one absent. The root is never looked up, so it
 * cannot be reported missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFindSearch;

  @NonNull
  public final AppCompatTextView etSearchNewMain;

  @NonNull
  public final ProgressBar pbContent;

  /**
   * findChildViewById is generic, so its result is cast to QuickFilterView when assigned in bind.
   * The view with this id must be that class or a subclass, or a ClassCastException is thrown
   * instead of the missing-view error.
   */
  @NonNull
  public final QuickFilterView quickFilters;

  @NonNull
  public final RecyclerView rvSearchContent;

  /**
   * bind fills this from the same rootView argument as the rootView field, so both fields point to
   * one object.
   */
  @NonNull
  public final CoordinatorLayout searchParent;

  public FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFindSearch, @NonNull AppCompatTextView etSearchNewMain,
      @NonNull ProgressBar pbContent, @NonNull QuickFilterView quickFilters,
      @NonNull RecyclerView rvSearchContent, @NonNull CoordinatorLayout searchParent) {
    this.rootView = rootView;
    this.btnFindSearch = btnFindSearch;
    this.etSearchNewMain = etSearchNewMain;
    this.pbContent = pbContent;
    this.quickFilters = quickFilters;
    this.rvSearchContent = rvSearchContent;
    this.searchParent = searchParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: btnFindSearch, etSearchNewMain, pbContent, quickFilters, rvSearchContent.
    // For example, if quickFilters and rvSearchContent are both absent, id ends as
    // R.id.quickFilters.
    missingId: {
      id = R.id.btnFindSearch;
      MaterialButton btnFindSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnFindSearch == null) {
        break missingId;
      }

      id = R.id.etSearchNewMain;
      AppCompatTextView etSearchNewMain = ViewBindings.findChildViewById(rootView, id);
      if (etSearchNewMain == null) {
        break missingId;
      }

      id = R.id.pbContent;
      ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
      if (pbContent == null) {
        break missingId;
      }

      id = R.id.quickFilters;
      QuickFilterView quickFilters = ViewBindings.findChildViewById(rootView, id);
      if (quickFilters == null) {
        break missingId;
      }

      id = R.id.rvSearchContent;
      RecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      // No lookup is made here because the root itself serves as searchParent. This cast and the
      // one on the next line both need the root to be a CoordinatorLayout.
      CoordinatorLayout searchParent = (CoordinatorLayout) rootView;

      return new FragmentSearchBinding((CoordinatorLayout) rootView, btnFindSearch, etSearchNewMain,
          pbContent, quickFilters, rvSearchContent, searchParent);
    }
    // The message uses the full resource name of whichever id the block last set before leaving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
