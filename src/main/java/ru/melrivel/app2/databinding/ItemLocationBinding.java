/*
 * Binds the item_location layout: a CardView root with two TextViews, locationName and
 * searchDistance, found by id. inflate produces the tree and passes it to bind, which returns the
 * binding or throws a NullPointerException naming the first missing id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView searchDistance;

  /**
   * Both text views are non-null here, because bind checks each before calling.
   */
  private ItemLocationBinding(@NonNull CardView rootView, @NonNull TextView locationName,
      @NonNull TextView searchDistance) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.searchDistance = searchDistance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but left detached; it is attached only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // location_name is checked before search_distance, so if both are missing the message names
      // location_name.
      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.search_distance;
      TextView searchDistance = rootView.findViewById(id);
      if (searchDistance == null) {
        break missingId;
      }

      // The CardView cast runs last, after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemLocationBinding((CardView) rootView, locationName, searchDistance);
    }
    // id still holds the value assigned just before the failing lookup, so the message names the
    // view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
