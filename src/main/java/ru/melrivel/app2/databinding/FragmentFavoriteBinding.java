/*
 * Wraps the favorites screen layout: a CoordinatorLayout root holding a ViewPager2 and a
 * TabLayout, exposed as typed final fields. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id, then either builds the holder or throws with the name of
 * the first missing view.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.melrivel.app2.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentFavoriteBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A break leaves this labelled block and lands on the throw, with id still set to the failed
    // lookup. For example, if both views are absent, pager is checked first, so its name is
    // reported.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // If the layout's root is not a CoordinatorLayout, this cast throws ClassCastException.
      return new FragmentFavoriteBinding((CoordinatorLayout) rootView, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
