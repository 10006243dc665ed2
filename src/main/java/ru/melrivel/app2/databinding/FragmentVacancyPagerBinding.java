/*
 * Gives typed access to the fragment_vacancy_pager layout, whose only view is a ViewPager2 root.
 * bind checks for null and casts the root, so rootView and pager always refer to the same object.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.melrivel.app2.R;

public final class FragmentVacancyPagerBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 pager;

  public FragmentVacancyPagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancy_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyPagerBinding bind(@NonNull View rootView) {
    // The null check is explicit because bind performs no child lookup that would fail first on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager itself; a root that is not a ViewPager2 throws ClassCastException
    // here.
    ViewPager2 pager = (ViewPager2) rootView;

    return new FragmentVacancyPagerBinding((ViewPager2) rootView, pager);
  }
}
