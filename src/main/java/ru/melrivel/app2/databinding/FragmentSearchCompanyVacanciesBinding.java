/*
 * Binds the fragment_search_company_vacancies layout to a loading progress bar, a vacancies
 * RecyclerView and a toolbar under a ConstraintLayout root. inflate creates the detached tree,
 * optionally adds it to a parent, then calls bind. bind looks up the three children in order and
 * constructs the binding only when all of them exist. Otherwise it throws a NullPointerException
 * that carries the resource name of the first id it failed to find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class FragmentSearchCompanyVacanciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCompanyVacancies;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSearchCompanyVacanciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCompanyVacancies, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCompanyVacancies = recyclerViewCompanyVacancies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCompanyVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCompanyVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_company_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCompanyVacanciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked as progressBar_loading, recyclerView_company_vacancies, then toolbar. If
    // the first two are found and toolbar is absent, the block exits with id equal to
    // R.id.toolbar.
    missingId: {
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_company_vacancies;
      RecyclerView recyclerViewCompanyVacancies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCompanyVacancies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentSearchCompanyVacanciesBinding((ConstraintLayout) rootView,
          progressBarLoading, recyclerViewCompanyVacancies, toolbar);
    }
    // getResourceName converts the leftover int id into the readable name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
