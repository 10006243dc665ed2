/*
 * Wraps the favorite subscriptions layout: a FrameLayout root with nine child views, which include
 * a list, a progress bar, an empty-state panel and an error panel with a retry button. inflate
 * creates the view tree and hands it to bind. bind resolves the children one by one in a fixed
 * order and builds the holder only if every lookup succeeds. Fields are final and set once in the
 * private constructor, so each binding refers to a single view tree for its whole life.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentFavoriteSubscriptionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonFindJob;

  @NonNull
  public final ImageView imageViewLargeStar;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewSubscriptions;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoFavoritesMessage;

  /** The load error's screen and its retry button (the newer subscriptions tab's). */
  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final MaterialButton buttonRetry;

  private FragmentFavoriteSubscriptionsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonFindJob, @NonNull ImageView imageViewLargeStar,
      @NonNull ConstraintLayout layoutEmptyList, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewSubscriptions, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage, @NonNull ConstraintLayout layoutError,
      @NonNull MaterialButton buttonRetry) {
    this.rootView = rootView;
    this.buttonFindJob = buttonFindJob;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.progress = progress;
    this.recyclerViewSubscriptions = recyclerViewSubscriptions;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
    this.layoutError = layoutError;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into LayoutParams;
    // the container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens in the next step
    // instead, and that step calls addView on parent, so a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_favorite_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSubscriptionsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // findViewById searches the root and all of its descendants. The first null result breaks out
    // of this block, and id then names that view. For example, if only button_retry is missing,
    // the eight earlier lookups succeed and button_retry is the one reported.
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

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_subscriptions;
      RecyclerView recyclerViewSubscriptions = rootView.findViewById(id);
      if (recyclerViewSubscriptions == null) {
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

      // The error panel and its retry button are required like the others, so a layout that lacks
      // them fails to bind even when the other seven views are present.
      id = R.id.layout_error;
      ConstraintLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.button_retry;
      MaterialButton buttonRetry = rootView.findViewById(id);
      if (buttonRetry == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned views. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentFavoriteSubscriptionsBinding((FrameLayout) rootView, buttonFindJob,
          imageViewLargeStar, layoutEmptyList, progress, recyclerViewSubscriptions, textViewEmptyList,
          textViewNoFavoritesMessage, layoutError, buttonRetry);
    }
    // getResourceName returns the package-qualified form, such as package:id/progress, which makes
    // the message point at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
