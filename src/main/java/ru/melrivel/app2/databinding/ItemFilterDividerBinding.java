/*
 * Wraps item_filter_divider, a layout with a single root and no children to look up. bind only
 * checks the root for null and stores it, and the inflate overloads create the view and defer to
 * bind.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ItemFilterDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemFilterDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only on request, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDividerBinding bind(@NonNull View rootView) {
    // Null input ends here with a NullPointerException whose message is "rootView"; no cast
    // follows, so any View type is accepted.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemFilterDividerBinding(rootView);
  }
}
