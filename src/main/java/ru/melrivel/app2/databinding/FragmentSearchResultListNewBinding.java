/*
 * Gives typed, direct references to the views of the fragment_search_result_list_new layout, so
 * callers need no repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id and wraps the root and children into one
 * instance whose fields are all final. bind can also be called on a tree inflated elsewhere, as
 * long as that tree has the same ids and view classes.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterView;

public final class FragmentSearchResultListNewBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the root to LinearLayout, so the layout's outermost view
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imageViewLargeStar;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final QuickFilterView quickFiltersSearchResult;

  @NonNull
  public final RecyclerView recyclerSearchResultVacancy;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoFavoritesMessage;

  @NonNull
  public final Toolbar toolbarSearchResultList;

  @NonNull
  public final ExtendedFloatingActionButton tvMapSearchResultList;

  public FragmentSearchResultListNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout container,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull ProgressBar loading, @NonNull QuickFilterView quickFiltersSearchResult,
      @NonNull RecyclerView recyclerSearchResultVacancy, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage, @NonNull Toolbar toolbarSearchResultList,
      @NonNull ExtendedFloatingActionButton tvMapSearchResultList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.loading = loading;
    this.quickFiltersSearchResult = quickFiltersSearchResult;
    this.recyclerSearchResultVacancy = recyclerSearchResultVacancy;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
    this.toolbarSearchResultList = toolbarSearchResultList;
    this.tvMapSearchResultList = tvMapSearchResultList;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's own API
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent LayoutParams to resolve the root's layout_
    // attributes against, so those attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // that parent. It also makes inflate return the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_search_result_list_new, parent, false);
    // Attaching by hand keeps root pointing at the layout root. When attachToParent is true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it still names the view that was not found.
    // Lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.appBar;
      // The lookup searches at any depth below rootView, not rootView itself, and returns null
      // when no match exists. The generic result is cast to the declared type on assignment, so a
      // match of another class throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView_large_star;
      ImageView imageViewLargeStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      ConstraintLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.quickFiltersSearchResult;
      QuickFilterView quickFiltersSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (quickFiltersSearchResult == null) {
        break missingId;
      }

      id = R.id.recycler_search_result_vacancy;
      RecyclerView recyclerSearchResultVacancy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResultVacancy == null) {
        break missingId;
      }

      id = R.id.textView_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.textView_no_favorites_message;
      TextView textViewNoFavoritesMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoFavoritesMessage == null) {
        break missingId;
      }

      id = R.id.toolbarSearchResultList;
      Toolbar toolbarSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchResultList == null) {
        break missingId;
      }

      id = R.id.tvMapSearchResultList;
      ExtendedFloatingActionButton tvMapSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearchResultList == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new FragmentSearchResultListNewBinding((LinearLayout) rootView, appBar, container,
          imageViewLargeStar, layoutEmptyList, loading, quickFiltersSearchResult,
          recyclerSearchResultVacancy, textViewEmptyList, textViewNoFavoritesMessage,
          toolbarSearchResultList, tvMapSearchResultList);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing loading
    // view gives a message ending in ":id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no instance ever exists with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
