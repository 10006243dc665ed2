/*
 * Gives typed access to the views of the fragment_vacancy_recommendations layout under a root
 * CoordinatorLayout: a progress FrameLayout, a RecyclerView of recommendations, a Toolbar, an
 * empty-list AppCompatTextView and an included error layout. The error layout is kept as a nested
 * LayoutVacancyErrorBinding, not as a raw view. inflate builds the tree and passes it to bind,
 * which resolves each id in order and throws a NullPointerException naming the first one missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class FragmentVacancyRecommendationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LayoutVacancyErrorBinding layoutVacancyError;

  @NonNull
  public final RecyclerView rvVacancyRecommendations;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvListEmptyMessage;

  public FragmentVacancyRecommendationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull LayoutVacancyErrorBinding layoutVacancyError,
      @NonNull RecyclerView rvVacancyRecommendations,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvListEmptyMessage) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.layoutVacancyError = layoutVacancyError;
    this.rvVacancyRecommendations = rvVacancyRecommendations;
    this.toolbar = toolbar;
    this.tvListEmptyMessage = tvListEmptyMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vacancy_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRecommendationsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block with id naming that view; for example, with
    // flProgress present and layoutVacancyError absent, the message names layoutVacancyError and
    // the later three ids are not searched.
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.layoutVacancyError;
      // The included layout's root is found as a plain View, since only the nested binding built
      // from it is stored.
      View layoutVacancyError = ViewBindings.findChildViewById(rootView, id);
      if (layoutVacancyError == null) {
        break missingId;
      }
      // The included layout is bound before rvVacancyRecommendations is searched, so its own
      // checks run even if a later lookup here breaks out.
      LayoutVacancyErrorBinding binding_layoutVacancyError = LayoutVacancyErrorBinding.bind(layoutVacancyError);

      id = R.id.rvVacancyRecommendations;
      RecyclerView rvVacancyRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvVacancyRecommendations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvListEmptyMessage;
      AppCompatTextView tvListEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmptyMessage == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a CoordinatorLayout throws
      // ClassCastException here after every lookup has passed.
      return new FragmentVacancyRecommendationsBinding((CoordinatorLayout) rootView, flProgress,
          binding_layoutVacancyError, rvVacancyRecommendations, toolbar, tvListEmptyMessage);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
