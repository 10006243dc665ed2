/*
 * Wraps the main flow layout, whose ConstraintLayout root is the only view it holds. The inflate
 * overloads build the tree and pass it to bind, which only checks the root and casts it.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class FragmentFlowMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFlowMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flow_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowMainBinding bind(@NonNull View rootView) {
    // This check is needed because bind looks up no children. Casting null succeeds in Java, so
    // without it a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new FragmentFlowMainBinding((ConstraintLayout) rootView);
  }
}
