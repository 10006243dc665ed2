/*
 * Gives typed access to the views of the fragment_vacancy layout under a root CoordinatorLayout: a
 * FavoriteButton, a share AppCompatImageButton, a ProgressBar, a RecyclerView, a Toolbar, a
 * LinearLayout in the toolbar and a FrameLayout container. The included buttons view is not kept
 * as a raw View; it is wrapped by VacancyButtonsBinding.bind and stored as that nested binding.
 * inflate builds the tree, and bind resolves each id in order and throws a NullPointerException
 * naming the first absent one.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton;

public final class FragmentVacancyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FavoriteButton btnFavorite;

  @NonNull
  public final VacancyButtonsBinding buttons;

  @NonNull
  public final AppCompatImageButton ivShare;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final RecyclerView rvVacancy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtn;

  @NonNull
  public final FrameLayout vacancyButtonsContainer;

  public FragmentVacancyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FavoriteButton btnFavorite, @NonNull VacancyButtonsBinding buttons,
      @NonNull AppCompatImageButton ivShare, @NonNull ProgressBar pbLoading,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull RecyclerView rvVacancy,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarBtn,
      @NonNull FrameLayout vacancyButtonsContainer) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.buttons = buttons;
    this.ivShare = ivShare;
    this.pbLoading = pbLoading;
    this.rootCoordinator = rootCoordinator;
    this.rvVacancy = rvVacancy;
    this.toolbar = toolbar;
    this.toolbarBtn = toolbarBtn;
    this.vacancyButtonsContainer = vacancyButtonsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below
    // attaches when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each id is stored before its search, so a break leaves id naming the missing view; for
    // example, if btnFavorite and buttons are found but ivShare is not, the message names ivShare.
    missingId: {
      id = R.id.btnFavorite;
      FavoriteButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.buttons;
      // buttons is found as a plain View because only its nested binding is kept, not the view
      // itself.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are searched, so the included layout
      // is bound even when a later lookup here breaks out.
      VacancyButtonsBinding binding_buttons = VacancyButtonsBinding.bind(buttons);

      id = R.id.ivShare;
      AppCompatImageButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // rootCoordinator is the root itself, taken by casting rather than searching, so rootView
      // and rootCoordinator hold the same object. A root of another type throws ClassCastException
      // here, before rvVacancy is searched.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.rvVacancy;
      RecyclerView rvVacancy = ViewBindings.findChildViewById(rootView, id);
      if (rvVacancy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBtn;
      LinearLayout toolbarBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtn == null) {
        break missingId;
      }

      id = R.id.vacancyButtonsContainer;
      FrameLayout vacancyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyButtonsContainer == null) {
        break missingId;
      }

      // binding_buttons is stored in place of the buttons view, so callers reach its views through
      // the buttons field.
      return new FragmentVacancyBinding((CoordinatorLayout) rootView, btnFavorite, binding_buttons,
          ivShare, pbLoading, rootCoordinator, rvVacancy, toolbar, toolbarBtn,
          vacancyButtonsContainer);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
