/*
 * Gives typed access to the views of the fragment_subway_radius layout: a root ConstraintLayout, a
 * divider, a FrameLayout holding the tab strip, a TabLayout, a Toolbar and a ViewPager2. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind either fills every field or throws, so a caller never holds a partly
 * filled instance.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.melrivel.app2.R;

public final class FragmentSubwayRadiusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flTabLayoutWithDivider;

  @NonNull
  public final TabLayout tabsSubwayRadius;

  @NonNull
  public final Toolbar toolbarSubwayRadius;

  @NonNull
  public final ViewPager2 viewPagerSubwayRadius;

  public FragmentSubwayRadiusBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flTabLayoutWithDivider, @NonNull TabLayout tabsSubwayRadius,
      @NonNull Toolbar toolbarSubwayRadius, @NonNull ViewPager2 viewPagerSubwayRadius) {
    this.rootView = rootView;
    this.divider = divider;
    this.flTabLayoutWithDivider = flTabLayoutWithDivider;
    this.tabsSubwayRadius = tabsSubwayRadius;
    this.toolbarSubwayRadius = toolbarSubwayRadius;
    this.viewPagerSubwayRadius = viewPagerSubwayRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubwayRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubwayRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout params, and attaching
    // is done by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_subway_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubwayRadiusBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labeled
    // block past the constructor to the error lines. Lookups run in the order written, so if
    // divider is found but flTabLayoutWithDivider is not, the message names
    // flTabLayoutWithDivider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flTabLayoutWithDivider;
      FrameLayout flTabLayoutWithDivider = ViewBindings.findChildViewById(rootView, id);
      if (flTabLayoutWithDivider == null) {
        break missingId;
      }

      id = R.id.tabsSubwayRadius;
      TabLayout tabsSubwayRadius = ViewBindings.findChildViewById(rootView, id);
      if (tabsSubwayRadius == null) {
        break missingId;
      }

      id = R.id.toolbarSubwayRadius;
      Toolbar toolbarSubwayRadius = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubwayRadius == null) {
        break missingId;
      }

      id = R.id.viewPagerSubwayRadius;
      ViewPager2 viewPagerSubwayRadius = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSubwayRadius == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here instead of the missing-view message.
      return new FragmentSubwayRadiusBinding((ConstraintLayout) rootView, divider,
          flTabLayoutWithDivider, tabsSubwayRadius, toolbarSubwayRadius, viewPagerSubwayRadius);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
