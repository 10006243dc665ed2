/*
 * Wraps item_metro_station_chip, a layout whose only view is a Material Chip, so rootView and chip
 * always refer to the same object. The inflate overloads create the view and pass it to bind,
 * which checks for null and casts.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ItemMetroStationChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chip;

  public ItemMetroStationChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroStationChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetroStationChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only when requested; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_metro_station_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetroStationChipBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed, because the root is the chip; a root of any other type throws
    // ClassCastException.
    Chip chip = (Chip) rootView;

    return new ItemMetroStationChipBinding((Chip) rootView, chip);
  }
}
