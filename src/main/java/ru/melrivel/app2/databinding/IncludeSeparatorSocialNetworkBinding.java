/*
 * Wraps the include_separator_social_network layout, whose only exposed view is its LinearLayout
 * root.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeSeparatorSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Called only from bind, after the null check, so rootView is never null here.
   */
  private IncludeSeparatorSocialNetworkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSeparatorSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSeparatorSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params, and attached only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.include_separator_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSeparatorSocialNetworkBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and be stored, since casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new IncludeSeparatorSocialNetworkBinding((LinearLayout) rootView);
  }
}
