/*
 * Binds the item_stepper layout, whose root is itself a StepperView, so both fields point to that
 * one view. inflate hands the inflated root to bind, which needs no child lookups and therefore
 * has no missing-view path.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.components.ui.R;
import ru.melrivel.app2.components.ui.view.StepperView;

public final class ItemStepperBinding implements ViewBinding {
  @NonNull
  public final StepperView rootView;

  @NonNull
  public final StepperView stepper;

  public ItemStepperBinding(@NonNull StepperView rootView, @NonNull StepperView stepper) {
    this.rootView = rootView;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public StepperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepperBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView", before
    // the cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root of another type throws ClassCastException; otherwise rootView and stepper end up as
    // the same object.
    StepperView stepperView = (StepperView) rootView;

    return new ItemStepperBinding((StepperView) rootView, stepperView);
  }
}
