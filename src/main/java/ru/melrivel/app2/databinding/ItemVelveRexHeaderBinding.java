/*
 * Binds R.layout.item_similar_vacancies_header, a layout whose FrameLayout root exposes no child
 * views, so the binding carries only that root.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemVelveRexHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemVelveRexHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelveRexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelveRexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the root is attached only through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_similar_vacancies_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelveRexHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the FrameLayout cast below are the only ways bind
    // can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVelveRexHeaderBinding((FrameLayout) rootView);
  }
}
