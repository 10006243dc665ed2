/*
 * Wraps the view tree built from the fragment_response_more layout and holds typed references to
 * its ConstraintLayout root, a scroll-action image, a loading progress bar and a recommendations
 * RecyclerView. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * child by id and builds the object only when all three are found, so an instance never has an
 * unset field.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class FragmentDraneTraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScrollAction;

  @NonNull
  public final ProgressBar pbVacanciesLoading;

  @NonNull
  public final RecyclerView rvVacancyRecommendations;

  public FragmentDraneTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScrollAction, @NonNull ProgressBar pbVacanciesLoading,
      @NonNull RecyclerView rvVacancyRecommendations) {
    this.rootView = rootView;
    this.ivScrollAction = ivScrollAction;
    this.pbVacanciesLoading = pbVacanciesLoading;
    this.rvVacancyRecommendations = rvVacancyRecommendations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraneTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraneTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false, so parent only supplies layout params, and
    // attaching is decided on the next line. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_response_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraneTraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in field order. If the progress bar and the RecyclerView are both
    // absent, id still holds R.id.pbVacanciesLoading when the block exits, and that is the name
    // reported.
    missingId: {
      id = R.id.ivScrollAction;
      AppCompatImageView ivScrollAction = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollAction == null) {
        break missingId;
      }

      id = R.id.pbVacanciesLoading;
      ProgressBar pbVacanciesLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVacanciesLoading == null) {
        break missingId;
      }

      id = R.id.rvVacancyRecommendations;
      RecyclerView rvVacancyRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvVacancyRecommendations == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentDraneTraBinding((ConstraintLayout) rootView, ivScrollAction,
          pbVacanciesLoading, rvVacancyRecommendations);
    }
    // getResourceName turns the int id left by the block into its full resource name, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
