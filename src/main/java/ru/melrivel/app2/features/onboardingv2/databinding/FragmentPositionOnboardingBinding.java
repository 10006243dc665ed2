/*
 * Holds typed references to the views of the position onboarding layout: an app bar with toolbar,
 * a continue button, a text input with its wrapping layout, a guideline and two text views. Both
 * inflate overloads inflate the layout and send the root to bind, which finds each of the eight
 * children by id, throws on the first absent one, and otherwise builds the binding. getRoot hands
 * the screen the ConstraintLayout root. Each field is set once in the constructor and never
 * reassigned.
 */
package ru.melrivel.app2.features.onboardingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.onboardingv2.R;

public final class FragmentPositionOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final TextInputEditText etWantedPosition;

  @NonNull
  public final Guideline guidelineImageBottom;

  @NonNull
  public final TextInputLayout tilWantedPosition;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the views to final fields without validation; only bind checks that each view was
   * found.
   */
  public FragmentPositionOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ActionButton btnContinue,
      @NonNull TextInputEditText etWantedPosition, @NonNull Guideline guidelineImageBottom,
      @NonNull TextInputLayout tilWantedPosition, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvStep, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.etWantedPosition = etWantedPosition;
    this.guidelineImageBottom = guidelineImageBottom;
    this.tilWantedPosition = tilWantedPosition;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the returned root is unattached and the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand only when requested, so a given parent
    // still supplies layout parameters and the method still returns the layout root.
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_position_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionOnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Before each lookup id is set to that view's id, so a break leaves id naming the view that
    // was not found. Lookups follow the written order, so only the first absent view is reported,
    // even when several are gone.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // The lookup is typed as the project's own ActionButton, so the view with this id must be
      // that type.
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etWantedPosition;
      TextInputEditText etWantedPosition = ViewBindings.findChildViewById(rootView, id);
      if (etWantedPosition == null) {
        break missingId;
      }

      id = R.id.guidelineImageBottom;
      Guideline guidelineImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageBottom == null) {
        break missingId;
      }

      id = R.id.tilWantedPosition;
      TextInputLayout tilWantedPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilWantedPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException at this point.
      return new FragmentPositionOnboardingBinding((ConstraintLayout) rootView, appBar, btnContinue,
          etWantedPosition, guidelineImageBottom, tilWantedPosition, toolbar, tvStep, tvTitle);
    }
    // Runs only after a break; getResourceName turns the id into a package:type/name string, which
    // makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
