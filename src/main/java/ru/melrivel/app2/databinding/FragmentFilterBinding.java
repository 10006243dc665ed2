/*
 * Binds the fragment_filter layout: a ConstraintLayout root with a toolbar, a RecyclerView, two
 * progress bars, a MaterialCardView and a text view. Both inflate overloads route through bind,
 * which checks six ids in order. bind returns a fully populated binding or throws
 * NullPointerException naming the first id that did not resolve.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.melrivel.app2.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView flApplyFilter;

  /**
   * Two distinct ProgressBar fields; each is found by its own id, so the layout needs
   * pbApplyFilterLoading and progressBarFilter as separate views.
   */
  @NonNull
  public final ProgressBar pbApplyFilterLoading;

  @NonNull
  public final ProgressBar progressBarFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApplyFilterText;

  public FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView flApplyFilter, @NonNull ProgressBar pbApplyFilterLoading,
      @NonNull ProgressBar progressBarFilter, @NonNull RecyclerView rvFilter,
      @NonNull Toolbar toolbar, @NonNull TextView tvApplyFilterText) {
    this.rootView = rootView;
    this.flApplyFilter = flApplyFilter;
    this.pbApplyFilterLoading = pbApplyFilterLoading;
    this.progressBarFilter = progressBarFilter;
    this.rvFilter = rvFilter;
    this.toolbar = toolbar;
    this.tvApplyFilterText = tvApplyFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot false keeps attaching under the
    // control of attachToParent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // If flApplyFilter and pbApplyFilterLoading resolve but progressBarFilter does not, id is
    // R.id.progressBarFilter when the block breaks, and rvFilter, toolbar and tvApplyFilterText
    // are not searched.
    missingId: {
      id = R.id.flApplyFilter;
      MaterialCardView flApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (flApplyFilter == null) {
        break missingId;
      }

      id = R.id.pbApplyFilterLoading;
      ProgressBar pbApplyFilterLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbApplyFilterLoading == null) {
        break missingId;
      }

      id = R.id.progressBarFilter;
      ProgressBar progressBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvApplyFilterText;
      TextView tvApplyFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilterText == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentFilterBinding((ConstraintLayout) rootView, flApplyFilter,
          pbApplyFilterLoading, progressBarFilter, rvFilter, toolbar, tvApplyFilterText);
    }
    // Names the id left by the failed lookup in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
