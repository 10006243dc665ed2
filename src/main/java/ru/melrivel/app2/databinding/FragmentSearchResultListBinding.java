/*
 * Binds the search-result list layout, whose root is a CoordinatorLayout holding a results list, a
 * loading indicator and several views used when the list is empty. inflate creates the tree and
 * passes it to bind, which resolves each child by id and returns a binding only when all six
 * children are present. container is the root itself, so container and getRoot() return the same
 * object. All fields are final and set once in the constructor.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class FragmentSearchResultListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root instead of searching by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imageViewLargeStar;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerSearchResultVacancy;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoFavoritesMessage;

  private FragmentSearchResultListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull ImageView imageViewLargeStar,
      @NonNull ConstraintLayout layoutEmptyList, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerSearchResultVacancy, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.loading = loading;
    this.recyclerSearchResultVacancy = recyclerSearchResultVacancy;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters; attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Every break sits after an assignment to id, which keeps id definitely assigned for the
    // getResourceName call below.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.imageView_large_star;
      ImageView imageViewLargeStar = rootView.findViewById(id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      ConstraintLayout layoutEmptyList = rootView.findViewById(id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_search_result_vacancy;
      RecyclerView recyclerSearchResultVacancy = rootView.findViewById(id);
      if (recyclerSearchResultVacancy == null) {
        break missingId;
      }

      id = R.id.textView_empty_list;
      TextView textViewEmptyList = rootView.findViewById(id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.textView_no_favorites_message;
      TextView textViewNoFavoritesMessage = rootView.findViewById(id);
      if (textViewNoFavoritesMessage == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as container.
      return new FragmentSearchResultListBinding((CoordinatorLayout) rootView, container,
          imageViewLargeStar, layoutEmptyList, loading, recyclerSearchResultVacancy,
          textViewEmptyList, textViewNoFavoritesMessage);
    }
    // id here is the first of the six children, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
