/*
 * Gives typed access to the views of the fragment_radius layout, including several of the app's
 * own view classes. The inflate overloads build the tree from R.layout.fragment_radius and hand it
 * to bind, which checks six ids in order and constructs the instance only once all are found.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable;
import ru.melrivel.app2.shared.mapcontrolview.ui.DetectLocationButton;
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView;

/**
 * bind casts each lookup to the field's class, so the layout must use DetectLocationButton,
 * TextInputEditTextRightCleanDrawable and ZoomControlView, or subclasses of them, under these ids.
 */
public final class FragmentRadiusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilterRadius;

  @NonNull
  public final DetectLocationButton detectLocation;

  @NonNull
  public final TextInputEditTextRightCleanDrawable fieldAddressRadius;

  @NonNull
  public final FrameLayout radiusMapContainer;

  @NonNull
  public final RecyclerView rvRadius;

  @NonNull
  public final ZoomControlView zoomControl;

  /**
   * Stores the arguments without checks; bind calls it only after every view was found.
   */
  public FragmentRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyFilterRadius, @NonNull DetectLocationButton detectLocation,
      @NonNull TextInputEditTextRightCleanDrawable fieldAddressRadius,
      @NonNull FrameLayout radiusMapContainer, @NonNull RecyclerView rvRadius,
      @NonNull ZoomControlView zoomControl) {
    this.rootView = rootView;
    this.btnApplyFilterRadius = btnApplyFilterRadius;
    this.detectLocation = detectLocation;
    this.fieldAddressRadius = fieldAddressRadius;
    this.radiusMapContainer = radiusMapContainer;
    this.rvRadius = rvRadius;
    this.zoomControl = zoomControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root's layout attributes are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case; when attachToParent is true, parent must be non-null
    // because the root is added to it with addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; missing ids are detected before the cast, which throws
   * ClassCastException only when all six views exist.
   */
  @NonNull
  public static FragmentRadiusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id set to the first lookup that returned null; with
    // btnApplyFilterRadius and zoomControl both absent, btnApplyFilterRadius is the one reported.
    missingId: {
      id = R.id.btnApplyFilterRadius;
      MaterialButton btnApplyFilterRadius = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilterRadius == null) {
        break missingId;
      }

      id = R.id.detectLocation;
      DetectLocationButton detectLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.fieldAddressRadius;
      TextInputEditTextRightCleanDrawable fieldAddressRadius = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddressRadius == null) {
        break missingId;
      }

      id = R.id.radiusMapContainer;
      FrameLayout radiusMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (radiusMapContainer == null) {
        break missingId;
      }

      id = R.id.rvRadius;
      RecyclerView rvRadius = ViewBindings.findChildViewById(rootView, id);
      if (rvRadius == null) {
        break missingId;
      }

      id = R.id.zoomControl;
      ZoomControlView zoomControl = ViewBindings.findChildViewById(rootView, id);
      if (zoomControl == null) {
        break missingId;
      }

      return new FragmentRadiusBinding((ConstraintLayout) rootView, btnApplyFilterRadius,
          detectLocation, fieldAddressRadius, radiusMapContainer, rvRadius, zoomControl);
    }
    // Turns the int id into its package:type/entry name so the NullPointerException message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
