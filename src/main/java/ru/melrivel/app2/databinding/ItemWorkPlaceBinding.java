/*
 * Wraps the item_work_place layout, whose only view is a root TextView. The same object is exposed
 * as rootView and tvWorkPlaceAddress, so bind needs no ID lookups and cannot report a missing
 * view.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemWorkPlaceBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvWorkPlaceAddress;

  public ItemWorkPlaceBinding(@NonNull TextView rootView, @NonNull TextView tvWorkPlaceAddress) {
    this.rootView = rootView;
    this.tvWorkPlaceAddress = tvWorkPlaceAddress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits the parent to supplying layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_work_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPlaceBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvWorkPlaceAddress = (TextView) rootView;

    return new ItemWorkPlaceBinding((TextView) rootView, tvWorkPlaceAddress);
  }
}
