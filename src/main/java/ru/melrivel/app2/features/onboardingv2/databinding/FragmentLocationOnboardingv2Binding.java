/*
 * Holds typed references to the views of the location onboarding layout: the change and confirm
 * buttons, a progress container, a close button, a guideline, a location row and three text views.
 * The two inflate overloads inflate the layout and hand its root to bind, which looks up all nine
 * children by id, throws when one is missing, and otherwise builds the binding. getRoot gives the
 * screen the inflated ConstraintLayout. Every field is set once by the constructor and is never
 * reassigned.
 */
package ru.melrivel.app2.features.onboardingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.onboardingv2.R;

public final class FragmentLocationOnboardingv2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLocationChange;

  @NonNull
  public final AppCompatButton btnLocationConfirm;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final Guideline guidelineImageBottom;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Copies the given views into final fields unchecked; the guarantee that each one exists comes
   * from bind, not from this constructor.
   */
  public FragmentLocationOnboardingv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLocationChange, @NonNull AppCompatButton btnLocationConfirm,
      @NonNull ConstraintLayout clProgress, @NonNull AppCompatImageButton close,
      @NonNull Guideline guidelineImageBottom, @NonNull LinearLayout llLocation,
      @NonNull AppCompatTextView tvRegion, @NonNull AppCompatTextView tvStep,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLocationChange = btnLocationChange;
    this.btnLocationConfirm = btnLocationConfirm;
    this.clProgress = clProgress;
    this.close = close;
    this.guidelineImageBottom = guidelineImageBottom;
    this.llLocation = llLocation;
    this.tvRegion = tvRegion;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationOnboardingv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationOnboardingv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the view is added below only when asked, which
    // lets a non-null parent supply layout parameters while the method still returns the layout
    // root instead of the parent. attachToParent true requires a non-null parent, since
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.fragment_location_onboardingv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationOnboardingv2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step first stores the id it is about to look up, so when a lookup returns null and
    // breaks out, id still names that view. Lookups run in the written order, so with two absent
    // views only the earlier one is reported.
    missingId: {
      id = R.id.btnLocationChange;
      AppCompatButton btnLocationChange = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationChange == null) {
        break missingId;
      }

      id = R.id.btnLocationConfirm;
      AppCompatButton btnLocationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationConfirm == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The guideline is looked up and checked like any other child; a layout without it fails
      // here just as it would for a missing button.
      id = R.id.guidelineImageBottom;
      Guideline guidelineImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageBottom == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvStep;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentLocationOnboardingv2Binding((ConstraintLayout) rootView, btnLocationChange,
          btnLocationConfirm, clProgress, close, guidelineImageBottom, llLocation, tvRegion, tvStep,
          tvTitle);
    }
    // Runs only after a break; the numeric id becomes a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
