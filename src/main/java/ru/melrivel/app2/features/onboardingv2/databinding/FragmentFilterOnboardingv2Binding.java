/*
 * Holds typed references to the views of the filter onboarding layout, so a screen reaches them
 * without its own lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * which finds each required child by id, fails at once when one is absent, and builds the binding.
 * getRoot returns the inflated root for the screen to display. Every field is assigned once in the
 * constructor and never reassigned.
 */
package ru.melrivel.app2.features.onboardingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.melrivel.app2.features.onboardingv2.R;

public final class FragmentFilterOnboardingv2Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnFilterConfirm;

  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one exists
   * in the layout.
   */
  public FragmentFilterOnboardingv2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnFilterConfirm, @NonNull ChipGroup filterChips,
      @NonNull AppCompatImageView ivLogo, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnFilterConfirm = btnFilterConfirm;
    this.filterChips = filterChips;
    this.ivLogo = ivLogo;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOnboardingv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterOnboardingv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so a given parent
    // still supplies layout parameters while the returned root stays the inflated layout rather
    // than the parent. When attachToParent is true, parent must be non-null, because it is
    // dereferenced below.
    View root = inflater.inflate(R.layout.fragment_filter_onboardingv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterOnboardingv2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the absent view;
    // views are checked in the order written here, and only the first gap is reported.
    missingId: {
      id = R.id.btnFilterConfirm;
      AppCompatButton btnFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterConfirm == null) {
        break missingId;
      }

      id = R.id.filterChips;
      ChipGroup filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of any other type throws
      // ClassCastException.
      return new FragmentFilterOnboardingv2Binding((CoordinatorLayout) rootView, btnFilterConfirm,
          filterChips, ivLogo, scrollView, toolbar);
    }
    // Reached only through a break; turns the numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
