/*
 * Wraps the item_wish_city_cv layout, whose root is itself a single Chip. The binding exposes it
 * as both rootView and city, so no child lookup can fail.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.melrivel.app2.R;

public final class ItemWishCityCvBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip city;

  public ItemWishCityCvBinding(@NonNull Chip rootView, @NonNull Chip city) {
    this.rootView = rootView;
    this.city = city;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishCityCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishCityCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_wish_city_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishCityCvBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass both casts and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Chip.
    Chip city = (Chip) rootView;

    return new ItemWishCityCvBinding((Chip) rootView, city);
  }
}
