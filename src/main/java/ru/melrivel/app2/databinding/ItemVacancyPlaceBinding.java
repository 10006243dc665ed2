/*
 * Looks up the views of the item_vacancy_place layout and holds them as final fields: a company
 * block with logo, name and type texts and a barrier, a map view inside a card container, an
 * address list and a subway-stations text. Both inflate overloads lead into bind. bind resolves
 * each child by ID in a fixed order and either returns a fully populated binding or throws naming
 * the first absent view, so callers never get a partly filled object.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.services.maps.MapView;

/**
 * Every field refers into one inflated view tree, and the binding keeps no other state. The
 * constructor only assigns, so callers, normally bind, must pass views from the same tree.
 */
public final class ItemVacancyPlaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCompany;

  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final MaterialTextView tvCompanyName;

  @NonNull
  public final MaterialTextView tvCompanyType;

  @NonNull
  public final MaterialTextView tvSubwayStations;

  public ItemVacancyPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCompany, @NonNull AppCompatImageView ivCompanyLogo,
      @NonNull CardView mapContainer, @NonNull MapView mapView, @NonNull RecyclerView rvAddresses,
      @NonNull MaterialTextView tvCompanyName, @NonNull MaterialTextView tvCompanyType,
      @NonNull MaterialTextView tvSubwayStations) {
    this.rootView = rootView;
    this.barrierCompany = barrierCompany;
    this.ivCompanyLogo = ivCompanyLogo;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.rvAddresses = rvAddresses;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyType = tvCompanyType;
    this.tvSubwayStations = tvSubwayStations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent only supplies layout params and attaching
    // is done by the explicit addView below. When attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vacancy_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyPlaceBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a failed lookup breaks out of the
    // labeled block, the code below still knows which view was missing.
    int id;
    missingId: {
      id = R.id.barrierCompany;
      Barrier barrierCompany = ViewBindings.findChildViewById(rootView, id);
      if (barrierCompany == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      AppCompatImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      CardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvAddresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      MaterialTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCompanyType;
      MaterialTextView tvCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyType == null) {
        break missingId;
      }

      id = R.id.tvSubwayStations;
      MaterialTextView tvSubwayStations = ViewBindings.findChildViewById(rootView, id);
      if (tvSubwayStations == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, and a root of any other type makes this throw
      // ClassCastException.
      return new ItemVacancyPlaceBinding((ConstraintLayout) rootView, barrierCompany,
          ivCompanyLogo, mapContainer, mapView, rvAddresses, tvCompanyName, tvCompanyType,
          tvSubwayStations);
    }
    // getResourceName yields a "package:type/entry" string. For example, if every lookup up to
    // mapContainer succeeded but mapView was absent, the message ends with ":id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
