/*
 * Binds the item_company_salary layout: a barrier and three text views under a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and fails on the first absent one with a NullPointerException naming it. Otherwise
 * it returns a holder whose final fields point at the found views.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanySalaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that only positions other views. It is still required, so a layout
   * without it fails in bind.
   */
  @NonNull
  public final Barrier barrierSalary;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvResponseCount;

  @NonNull
  public final AppCompatTextView tvSalary;

  public ItemCompanySalaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSalary, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvResponseCount, @NonNull AppCompatTextView tvSalary) {
    this.rootView = rootView;
    this.barrierSalary = barrierSalary;
    this.tvPosition = tvPosition;
    this.tvResponseCount = tvResponseCount;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanySalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanySalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root and not parent.
    // attachToParent true then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanySalaryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Example: with tvPosition missing, barrierSalary passes and id stays R.id.tvPosition.
    missingId: {
      id = R.id.barrierSalary;
      Barrier barrierSalary = ViewBindings.findChildViewById(rootView, id);
      if (barrierSalary == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvResponseCount;
      AppCompatTextView tvResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseCount == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      AppCompatTextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCompanySalaryBinding((ConstraintLayout) rootView, barrierSalary, tvPosition,
          tvResponseCount, tvSalary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
