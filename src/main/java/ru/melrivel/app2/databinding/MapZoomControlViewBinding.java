/*
 * Binds the map_zoom_control_view layout: a ConstraintLayout root with minus and plus ImageViews.
 * bind checks ivMinus before ivPlus, so when both are absent the error names ivMinus.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class MapZoomControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  public MapZoomControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapZoomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapZoomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.map_zoom_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapZoomControlViewBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to one error path. id carries the ID that
    // was being looked up at the moment of the break.
    int id;
    missingId: {
      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MapZoomControlViewBinding((ConstraintLayout) rootView, ivMinus, ivPlus);
    }
    // getResourceName renders the failed ID as "package:type/entry". For example, the name ends in
    // ":id/ivPlus" when only the plus image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
