/*
 * Wraps the item_region_main layout, whose whole content is a single TextView that shows the main
 * city text. bind needs no ID lookups: it casts the root and stores that one view in both rootView
 * and tvCityMainText.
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

public final class ItemRegionMainBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvCityMainText;

  public ItemRegionMainBinding(@NonNull TextView rootView, @NonNull TextView tvCityMainText) {
    this.rootView = rootView;
    this.tvCityMainText = tvCityMainText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionMainBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the parameter name, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a TextView, this cast throws ClassCastException.
    TextView tvCityMainText = (TextView) rootView;

    return new ItemRegionMainBinding((TextView) rootView, tvCityMainText);
  }
}
