/*
 * Binds the fragment_main layout, whose CoordinatorLayout root must contain a
 * BottomNavigationView. inflate passes the new tree to bind. bind returns a binding when that one
 * view is found and otherwise throws NullPointerException naming its id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.melrivel.app2.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a CoordinatorLayout, and getRoot returns that
   * type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  public FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false; attaching happens only through the flag, and a null parent with the flag
    // set throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so any early exit from this block reports R.id.bottomNavigationView.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentMainBinding((CoordinatorLayout) rootView, bottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
