/*
 * Binds the include_cv_portfolio_fields layout, whose ConstraintLayout root is itself exposed as
 * portfolioField, to its RecyclerView and its separator view. inflate builds the tree and hands
 * its root to bind, and bind looks up both children by id, throwing a NullPointerException that
 * names the first one missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvPortfolioFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout portfolioField;

  @NonNull
  public final RecyclerView recyclerPortfolio;

  @NonNull
  public final View separatorOne;

  /**
   * Called only from bind, where rootView and portfolioField receive the same object.
   */
  private IncludeCvPortfolioFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout portfolioField, @NonNull RecyclerView recyclerPortfolio,
      @NonNull View separatorOne) {
    this.rootView = rootView;
    this.portfolioField = portfolioField;
    this.recyclerPortfolio = recyclerPortfolio;
    this.separatorOne = separatorOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCvPortfolioFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvPortfolioFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left detached. It is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_cv_portfolio_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvPortfolioFieldsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it cannot be missing; a root that is
      // not a ConstraintLayout throws ClassCastException here, before id is ever assigned.
      ConstraintLayout portfolioField = (ConstraintLayout) rootView;

      id = R.id.recycler_portfolio;
      RecyclerView recyclerPortfolio = rootView.findViewById(id);
      if (recyclerPortfolio == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      return new IncludeCvPortfolioFieldsBinding((ConstraintLayout) rootView, portfolioField,
          recyclerPortfolio, separatorOne);
    }
    // id holds the last id assigned before the break, which is the failing lookup; for example, it
    // holds separator_one when the RecyclerView was found but the separator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
