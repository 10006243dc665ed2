/*
 * Binds the views of the include_cv_driver_data_fields layout to typed fields, so callers can
 * reach them without repeated lookups. The inflate methods build the view tree and pass its root
 * to bind. bind finds each child by id and throws if one is absent, so every field of a returned
 * object is non-null. The LinearLayout root is held twice, as rootView and as driverDataField.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvDriverDataFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierVehicleCategory;

  @NonNull
  public final LinearLayout driverDataField;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView textViewHasPrivateCar;

  @NonNull
  public final TextView textViewVehicleCategory;

  private IncludeCvDriverDataFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierVehicleCategory, @NonNull LinearLayout driverDataField,
      @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull TextView textViewHasPrivateCar, @NonNull TextView textViewVehicleCategory) {
    this.rootView = rootView;
    this.barrierVehicleCategory = barrierVehicleCategory;
    this.driverDataField = driverDataField;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.textViewHasPrivateCar = textViewHasPrivateCar;
    this.textViewVehicleCategory = textViewVehicleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static IncludeCvDriverDataFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvDriverDataFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent.
    // A parent, when given, only supplies layout params. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.include_cv_driver_data_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvDriverDataFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier_vehicle_category;
      // Lookups run in field order, and the first missing view in that order is the one reported.
      // For example, with both separators gone the message names separator_one.
      Barrier barrierVehicleCategory = rootView.findViewById(id);
      if (barrierVehicleCategory == null) {
        break missingId;
      }

      // The root itself is this view, so a cast replaces the lookup. A root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout driverDataField = (LinearLayout) rootView;

      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.textView_has_private_car;
      TextView textViewHasPrivateCar = rootView.findViewById(id);
      if (textViewHasPrivateCar == null) {
        break missingId;
      }

      id = R.id.textView_vehicle_category;
      TextView textViewVehicleCategory = rootView.findViewById(id);
      if (textViewVehicleCategory == null) {
        break missingId;
      }

      return new IncludeCvDriverDataFieldsBinding((LinearLayout) rootView,
          barrierVehicleCategory, driverDataField, separatorOne, separatorTwo,
          textViewHasPrivateCar, textViewVehicleCategory);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns it
    // into a package:type/entry name, such as ru.melrivel.app2:id/separator_two, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
