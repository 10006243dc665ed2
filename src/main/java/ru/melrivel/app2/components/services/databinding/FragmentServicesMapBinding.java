/*
 * Binds the fragment_services_map layout to a typed holder whose root view is also the map
 * container. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request, then hand it to bind, which casts the root to FrameLayout and stores it in both fields.
 */
package ru.melrivel.app2.components.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.components.services.R;

public final class FragmentServicesMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout servicesMapContainer;

  public FragmentServicesMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout servicesMapContainer) {
    this.rootView = rootView;
    this.servicesMapContainer = servicesMapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the FrameLayout itself; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_services_map, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument overload passes null and false, so it skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesMapBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root view is itself the map container
    FrameLayout servicesMapContainer = (FrameLayout) rootView;
    return new FragmentServicesMapBinding(servicesMapContainer, servicesMapContainer);
  }
}
