/*
 * Holds the typed views of the fragment_map layout: a location button, a zoom control, a toolbar
 * and a container for a child fragment. The inflate overloads build the tree from
 * R.layout.fragment_map and pass the root to bind. bind resolves the four ids in order and
 * constructs the object only when all of them are found. A missing view raises an exception that
 * carries that view's resource name.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;
import ru.melrivel.app2.shared.mapcontrolview.ui.DetectLocationButton;
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetectLocationButton detectLocation;

  /**
   * Only the container view is exposed; any fragment hosted in it is reached through a
   * FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZoomControlView zoomControl;

  /**
   * Private; bind is the only caller, and it passes non-null views only.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetectLocationButton detectLocation, @NonNull FragmentContainerView fragmentMap,
      @NonNull Toolbar toolbar, @NonNull ZoomControlView zoomControl) {
    this.rootView = rootView;
    this.detectLocation = detectLocation;
    this.fragmentMap = fragmentMap;
    this.toolbar = toolbar;
    this.zoomControl = zoomControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break, id holds the view that was not found;
    // with detectLocation found but fragment_map absent, the error names fragment_map.
    missingId: {
      id = R.id.detectLocation;
      DetectLocationButton detectLocation = (DetectLocationButton) rootView.findViewById(id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.fragment_map;
      FragmentContainerView fragmentMap = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentMap == null) {
        break missingId;
      }

      // The search runs only under this root, so the same toolbar id in other layouts does not
      // clash with this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomControl;
      // Casting to the custom control type throws ClassCastException if the element with this id
      // is another class.
      ZoomControlView zoomControl = (ZoomControlView) rootView.findViewById(id);
      if (zoomControl == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, detectLocation, fragmentMap,
          toolbar, zoomControl);
    }
    // Reached only by a break; it turns the stored id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
