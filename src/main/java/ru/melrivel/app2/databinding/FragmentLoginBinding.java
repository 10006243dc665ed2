/*
 * Wraps the views of the fragment_login layout in one object so callers reach them as typed,
 * non-null fields instead of repeated lookups. Either inflate overload builds the tree and hands
 * its root to bind, which finds each required id under that root, casts it, and throws naming the
 * first id it cannot find. The private constructor only stores what bind found, so any instance
 * has all five views present.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.melrivel.app2.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View tabsDivider;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLogo,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull View tabsDivider,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.pager = pager;
    this.tabs = tabs;
    this.tabsDivider = tabsDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; with ic_logo present and pager absent, the message names pager.
    missingId: {
      id = R.id.ic_logo;
      ImageView icLogo = (ImageView) rootView.findViewById(id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      View tabsDivider = rootView.findViewById(id);
      if (tabsDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, icLogo, pager, tabs, tabsDivider,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
