/*
 * Wraps the item_search_metro_station_chip layout, whose root is a single Chip, so both fields
 * refer to that one Chip and bind does no id lookup.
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

public final class ItemSearchMetroStationChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Same object as rootView; the chip is the whole layout.
   */
  @NonNull
  public final Chip chip;

  private ItemSearchMetroStationChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMetroStationChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMetroStationChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_metro_station_chip, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMetroStationChipBinding bind(@NonNull View rootView) {
    // A null view fails early with NullPointerException carrying the message rootView; a non-Chip
    // root then fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    Chip chip = (Chip) rootView;
    return new ItemSearchMetroStationChipBinding((Chip) rootView, chip);
  }
}
