/*
 * Typed wrapper for the item_vacancy_action layout that exposes only its ConstraintLayout root; no
 * child views are bound, so bind does no id lookups and never reports a missing view.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ItemVacancyActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVacancyActionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that container;
    // the explicit addView attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyActionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout view = (ConstraintLayout) rootView;
    return new ItemVacancyActionBinding(view);
  }
}
