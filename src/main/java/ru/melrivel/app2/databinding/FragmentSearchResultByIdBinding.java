/*
 * Binds the fragment_search_result_by_id layout to its ConstraintLayout root and seven children: a
 * star image, an empty-state container, a loading progress bar, a vacancies RecyclerView, two
 * empty-state texts and a toolbar. inflate builds the tree and passes it to bind. bind resolves
 * each child by id in a fixed order, so its result is either a fully populated binding or a
 * NullPointerException. The exception names the first id that was not found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class FragmentSearchResultByIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLargeStar;

  /**
   * This is a nested ConstraintLayout looked up by id under the root, so it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewVacancies;

  @NonNull
  public final TextView textViewEmptyList;

  /**
   * This is a second, separate TextView from textViewEmptyList; bind looks each one up under its
   * own id, and both must be present.
   */
  @NonNull
  public final TextView textViewNoFavoritesMessage;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSearchResultByIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewVacancies,
      @NonNull TextView textViewEmptyList, @NonNull TextView textViewNoFavoritesMessage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewVacancies = recyclerViewVacancies;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultByIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the layout params of the XML root unresolved and returns the
    // tree without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and attaching happens only through addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result_by_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultByIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from imageView_large_star to toolbar in field order. For example, if
    // textView_empty_list and toolbar are both absent, the search stops at the first, so id holds
    // R.id.textView_empty_list and that is the only name reported.
    missingId: {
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

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_vacancies;
      RecyclerView recyclerViewVacancies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVacancies == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned views. The root must still be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentSearchResultByIdBinding((ConstraintLayout) rootView, imageViewLargeStar,
          layoutEmptyList, progressBarLoading, recyclerViewVacancies, textViewEmptyList,
          textViewNoFavoritesMessage, toolbar);
    }
    // The full resource name of the id left by the block goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
