/*
 * Binds item_company_contacts: a ConstraintLayout root with a CardView map container, a MapView
 * from the app's maps component, and address, phones and title texts. inflate creates the tree and
 * calls bind. bind resolves the five children by id in field order, then returns a holder with all
 * of them or throws naming the first missing one.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.services.maps.MapView;
import ru.melrivel.app2.features.company.R;

public final class ItemCompanyContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView mapContainer;

  /**
   * findChildViewById searches every descendant of rootView, so mapView is found even when it sits
   * inside mapContainer rather than directly under the root.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvPhones;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemCompanyContactsBinding(@NonNull ConstraintLayout root,
      @NonNull CardView mapContainer, @NonNull MapView mapView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvPhones,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvPhones = tvPhones;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Adding the view afterwards keeps root as the layout
    // root, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mapContainer is checked before mapView, so a layout lacking both reports mapContainer.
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

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhones;
      AppCompatTextView tvPhones = ViewBindings.findChildViewById(rootView, id);
      if (tvPhones == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The holder is built only when all five views were found. A non-ConstraintLayout root fails
      // at the cast.
      return new ItemCompanyContactsBinding((ConstraintLayout) rootView, mapContainer, mapView,
          tvAddress, tvPhones, tvTitle);
    }
    // Because id is reassigned before every lookup, a missing tvPhones yields a message ending in
    // the name of R.id.tvPhones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
