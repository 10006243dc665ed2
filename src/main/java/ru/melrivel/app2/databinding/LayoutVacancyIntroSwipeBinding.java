/*
 * Binds an intro layout rooted in a ConstraintLayout with a Button, two ImageViews and a TextView,
 * exposing each as a typed final field. The inflate overloads create the view and optionally
 * attach it, then hand it to bind; bind alone checks the children and calls the private
 * constructor, so a binding instance always holds all four non-null views.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class LayoutVacancyIntroSwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIntroSwipeOk;

  @NonNull
  public final ImageView icScreens;

  @NonNull
  public final ImageView icSwipe;

  @NonNull
  public final TextView title;

  private LayoutVacancyIntroSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIntroSwipeOk, @NonNull ImageView icScreens, @NonNull ImageView icSwipe,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnIntroSwipeOk = btnIntroSwipeOk;
    this.icScreens = icScreens;
    this.icSwipe = icSwipe;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyIntroSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyIntroSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards when
    // attachToParent is true, which makes a null parent fail at addView.
    View root = inflater.inflate(R.layout.layout_vacancy_intro_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyIntroSwipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run button, ic_screens, ic_swipe, title; if ic_screens and title are both missing,
      // the exception names ic_screens because the block exits there first.
      id = R.id.btnIntroSwipeOk;
      Button btnIntroSwipeOk = rootView.findViewById(id);
      if (btnIntroSwipeOk == null) {
        break missingId;
      }

      id = R.id.ic_screens;
      ImageView icScreens = rootView.findViewById(id);
      if (icScreens == null) {
        break missingId;
      }

      id = R.id.ic_swipe;
      ImageView icSwipe = rootView.findViewById(id);
      if (icSwipe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutVacancyIntroSwipeBinding((ConstraintLayout) rootView, btnIntroSwipeOk,
          icScreens, icSwipe, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
