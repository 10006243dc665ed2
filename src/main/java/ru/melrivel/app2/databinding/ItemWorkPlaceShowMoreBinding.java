/*
 * Wraps the item_work_place_show_more layout, a lone TextView root that bind exposes both as
 * rootView and as tvMoreAddresses, without any ID lookup.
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

public final class ItemWorkPlaceShowMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvMoreAddresses;

  public ItemWorkPlaceShowMoreBinding(@NonNull TextView rootView,
      @NonNull TextView tvMoreAddresses) {
    this.rootView = rootView;
    this.tvMoreAddresses = tvMoreAddresses;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPlaceShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPlaceShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_work_place_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPlaceShowMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding whose
    // two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvMoreAddresses = (TextView) rootView;

    return new ItemWorkPlaceShowMoreBinding((TextView) rootView, tvMoreAddresses);
  }
}
