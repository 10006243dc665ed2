/*
 * Wraps the favorite vacancies layout: a ConstraintLayout root with seven required child views
 * covering a list, a loading bar and an empty-state panel with its image, texts and find-job
 * button. The inflate overloads create the tree and delegate to bind. bind checks each id in turn
 * and returns a holder only when every view is present. Otherwise it throws, naming the first id
 * that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentFavoriteVacanciesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and returned by getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFindJob;

  @NonNull
  public final ImageView imageViewLargeStar;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewFavoriteVacancies;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoFavoritesMessage;

  private FragmentFavoriteVacanciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFindJob, @NonNull ImageView imageViewLargeStar,
      @NonNull ConstraintLayout layoutEmptyList, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewFavoriteVacancies, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage) {
    this.rootView = rootView;
    this.buttonFindJob = buttonFindJob;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewFavoriteVacancies = recyclerViewFavoriteVacancies;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The root is neither attached nor given
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means the result is
    // always the layout's own root rather than the parent. This is what bind expects.
    View root = inflater.inflate(R.layout.fragment_favorite_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks here, leaving id set to the missing view. With progressBar_loading
    // absent, for instance, the first three lookups pass and progressBar_loading is named in the
    // error.
    missingId: {
      id = R.id.button_find_job;
      MaterialButton buttonFindJob = rootView.findViewById(id);
      if (buttonFindJob == null) {
        break missingId;
      }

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

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_favorite_vacancies;
      RecyclerView recyclerViewFavoriteVacancies = rootView.findViewById(id);
      if (recyclerViewFavoriteVacancies == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentFavoriteVacanciesBinding((ConstraintLayout) rootView, buttonFindJob,
          imageViewLargeStar, layoutEmptyList, progressBarLoading, recyclerViewFavoriteVacancies,
          textViewEmptyList, textViewNoFavoritesMessage);
    }
    // The id is turned into its full resource name so the message shows which view is missing
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
