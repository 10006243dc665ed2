/*
 * Wraps the deep link handler layout, holding only its FrameLayout root. Both inflate overloads
 * create the tree and hand it to bind, which rejects a null root and casts it.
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

public final class FragmentHandlerDeepLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHandlerDeepLinkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlerDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlerDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams. Attaching is done manually below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_handler_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandlerDeepLinkBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, and a cast of null succeeds.
    // This explicit check is what stops a binding from being built with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the layout's root is a FrameLayout.
    return new FragmentHandlerDeepLinkBinding((FrameLayout) rootView);
  }
}
