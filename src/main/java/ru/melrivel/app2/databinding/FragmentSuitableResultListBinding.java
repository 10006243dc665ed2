/*
 * Gives typed access to the views of the fragment_suitable_result_list layout: a RecyclerView for
 * results, a loading ProgressBar, a Toolbar, and an empty-state ConstraintLayout with a star
 * ImageView and two TextViews. inflate builds the tree and bind resolves the seven children by id
 * beneath the root ConstraintLayout. bind returns a filled instance only when all seven are found;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentSuitableResultListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final Toolbar toolbar;

  public FragmentSuitableResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull ProgressBar loading, @NonNull RecyclerView recyclerSearchResultVacancy,
      @NonNull TextView textViewEmptyList, @NonNull TextView textViewNoFavoritesMessage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.loading = loading;
    this.recyclerSearchResultVacancy = recyclerSearchResultVacancy;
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
  public static FragmentSuitableResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuitableResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent passed here only shapes the
    // root's layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_suitable_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuitableResultListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // id is overwritten before every search, so after a break it always names the view that came
    // back null. Searches run top to bottom: with imageView_large_star and layout_empty_list
    // present but loading absent, the error names loading and the remaining four ids are not
    // searched.
    missingId: {
      id = R.id.imageView_large_star;
      ImageView imageViewLargeStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      // layoutEmptyList is a ConstraintLayout below the root and is found by search, unlike the
      // root, which is cast in the constructor call.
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

      // The toolbar is the last required child; finding it means all seven lookups succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a
      // ConstraintLayout, after all the lookups have passed.
      return new FragmentSuitableResultListBinding((ConstraintLayout) rootView, imageViewLargeStar,
          layoutEmptyList, loading, recyclerSearchResultVacancy, textViewEmptyList,
          textViewNoFavoritesMessage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
