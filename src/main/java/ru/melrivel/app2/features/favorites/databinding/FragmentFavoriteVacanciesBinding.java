/*
 * Binds the favorite-vacancies layout, which has a ConstraintLayout root, to its required child
 * views as typed final fields. Both inflate overloads end in bind, and bind is also the entry
 * point when a view tree already exists. bind checks each required child in turn, and the
 * constructor runs only after every check passed, so no field is ever left null. rootView and
 * layoutEmptyList share a type but are obtained differently: one is the view handed to bind, the
 * other is looked up by id beneath it.
 */
package ru.melrivel.app2.features.favorites.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.features.favorites.R;

public final class FragmentFavoriteVacanciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public FragmentFavoriteVacanciesBinding(@NonNull ConstraintLayout rootView,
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
    // Shortcut for the three-argument overload with no parent and no attaching, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing the inflater's attach flag to false keeps the returned view as the layout's own
    // root, which bind needs; a true flag would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_favorite_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Checks run in declaration order and each assigns id before searching, so a break carries
    // exactly the id of the view not found; for example, a layout missing progressBar_loading
    // exits with id set to that id after the first three checks passed.
    missingId: {
      id = R.FavoriteViewIds.button_find_job;
      MaterialButton buttonFindJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindJob == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.imageView_large_star;
      ImageView imageViewLargeStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.layout_empty_list;
      ConstraintLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.recyclerView_favorite_vacancies;
      RecyclerView recyclerViewFavoriteVacancies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavoriteVacancies == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.textView_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.textView_no_favorites_message;
      TextView textViewNoFavoritesMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoFavoritesMessage == null) {
        break missingId;
      }

      // Passing the root through this cast means a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragmentFavoriteVacanciesBinding((ConstraintLayout) rootView, buttonFindJob,
          imageViewLargeStar, layoutEmptyList, progressBarLoading, recyclerViewFavoriteVacancies,
          textViewEmptyList, textViewNoFavoritesMessage);
    }
    // Reached only through a break; the thrown NullPointerException names the resource of the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
