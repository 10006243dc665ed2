/*
 * Holds typed references to the views of the fragment_company_salary layout: a ConstraintLayout
 * root with a progress bar, a RecyclerView and a toolbar. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up each child by id and builds the holder only when all three are found.
 */
package ru.melrivel.app2.features.company.databinding;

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

import ru.melrivel.app2.features.company.R;

public final class FragmentCompanySalaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCompanySalaryBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompanySalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added below, so inflate returns the
    // layout's own root rather than the parent. Passing parent still lets that root take layout
    // params from the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySalaryBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break leaves it naming the first missing view.
    // For example, if pbLoading is found but recyclerView is absent, the exception message ends
    // with the resource name of R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCompanySalaryBinding((ConstraintLayout) rootView, pbLoading, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
