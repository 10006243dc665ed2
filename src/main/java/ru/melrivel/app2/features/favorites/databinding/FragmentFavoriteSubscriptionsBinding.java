/*
 * Binds the favorite-subscriptions layout, whose root is a FrameLayout, to its required child
 * views held in final fields. inflate creates the tree from
 * R.layout.fragment_favorite_subscriptions and passes it to bind, and bind can also be called
 * directly on an existing tree. bind resolves every child by id in a fixed order and calls the
 * constructor only after all of them were found. The first child that cannot be found stops the
 * sequence, and its resource name goes into the thrown NullPointerException. A caller therefore
 * gets either a fully populated binding or an exception, never a binding with a null field.
 */
package ru.melrivel.app2.features.favorites.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.features.favorites.R;

public final class FragmentFavoriteSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  public FragmentFavoriteSubscriptionsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonFindJob, @NonNull ImageView imageViewLargeStar,
      @NonNull ConstraintLayout layoutEmptyList, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewSubscriptions, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage) {
    this.rootView = rootView;
    this.buttonFindJob = buttonFindJob;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.progress = progress;
    this.recyclerViewSubscriptions = recyclerViewSubscriptions;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root's layout attributes have no
    // parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; when attachToParent is true the view is added
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_favorite_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported: if both progress and
    // textViewEmptyList are absent, id still holds the progress id when the break happens, so only
    // that one is named.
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

      id = R.FavoriteViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.recyclerView_subscriptions;
      RecyclerView recyclerViewSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubscriptions == null) {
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

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the inflated layout's root is not a FrameLayout.
      return new FragmentFavoriteSubscriptionsBinding((FrameLayout) rootView, buttonFindJob,
          imageViewLargeStar, layoutEmptyList, progress, recyclerViewSubscriptions,
          textViewEmptyList, textViewNoFavoritesMessage);
    }
    // id holds the id of the lookup that failed; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
