/*
 * Binds the item_subway_station layout: a ConstraintLayout root with a MaterialCheckBox, a
 * CircleStackView and a TextView found by id. Either inflate overload inflates the layout and
 * hands the root to bind, and bind can also wrap a view tree inflated elsewhere. bind checks the
 * three children in order, throws a NullPointerException naming the first one missing, and
 * otherwise stores all of them in final fields for the caller.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.R;
import ru.melrivel.circlestack.CircleStackView;

public final class ItemSubwayStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbSubwayStationSelector;

  @NonNull
  public final CircleStackView csvSubwayStationColor;

  @NonNull
  public final TextView tvSubwayStationName;

  public ItemSubwayStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbSubwayStationSelector,
      @NonNull CircleStackView csvSubwayStationColor, @NonNull TextView tvSubwayStationName) {
    this.rootView = rootView;
    this.cbSubwayStationSelector = cbSubwayStationSelector;
    this.csvSubwayStationColor = csvSubwayStationColor;
    this.tvSubwayStationName = tvSubwayStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubwayStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubwayStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false gets layout params from parent while the returned view stays
    // the layout root, which is what bind and the ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.item_subway_station, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubwayStationBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Breaking out of the block skips the return and lands on the throw, with id still set to the
    // lookup that came back null; e.g. a missing csvSubwayStationColor yields a message naming
    // that id even though tvSubwayStationName is never searched.
    missingId: {
      id = R.id.cbSubwayStationSelector;
      // The generic lookup casts to MaterialCheckBox, so a different view class under this id
      // throws ClassCastException here.
      MaterialCheckBox cbSubwayStationSelector = ViewBindings.findChildViewById(rootView, id);
      if (cbSubwayStationSelector == null) {
        break missingId;
      }

      id = R.id.csvSubwayStationColor;
      CircleStackView csvSubwayStationColor = ViewBindings.findChildViewById(rootView, id);
      if (csvSubwayStationColor == null) {
        break missingId;
      }

      id = R.id.tvSubwayStationName;
      TextView tvSubwayStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubwayStationName == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemSubwayStationBinding((ConstraintLayout) rootView, cbSubwayStationSelector,
          csvSubwayStationColor, tvSubwayStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
