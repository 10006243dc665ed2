/*
 * Holds typed references to the views of the fragment_contacts_map layout: a ConstraintLayout root
 * with a location button, a map fragment container, a toolbar and a zoom control. Both inflate
 * overloads pass the new view tree to bind, and bind can also be called on an existing tree. bind
 * looks up each child by id and either returns a binding with all four set or throws.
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
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.shared.mapcontrolview.ui.DetectLocationButton;
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView;

public final class FragmentContactsMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetectLocationButton detectLocation;

  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZoomControlView zoomControl;

  public FragmentContactsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetectLocationButton detectLocation,
      @NonNull FragmentContainerView fragmentMap, @NonNull Toolbar toolbar,
      @NonNull ZoomControlView zoomControl) {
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
  public static FragmentContactsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters for the root while
    // leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.fragment_contacts_map, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first null lookup leaves the block with id
    // naming that view; if detectLocation resolves but fragment_map does not, id is
    // R.id.fragment_map.
    missingId: {
      id = R.id.detectLocation;
      DetectLocationButton detectLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.fragment_map;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomControl;
      ZoomControlView zoomControl = ViewBindings.findChildViewById(rootView, id);
      if (zoomControl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentContactsMapBinding((ConstraintLayout) rootView, detectLocation,
          fragmentMap, toolbar, zoomControl);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
