/*
 * Gives typed references to the views of the fragment_search_result_map layout. The layout covers
 * a map container, map controls, quick filters, a toolbar, a list button and a card of text fields
 * for one vacancy. inflate builds the tree and passes its root to bind. bind resolves eighteen
 * required children by id, in a fixed order, and builds an instance holding final references to
 * them and to the root. When any child is missing, bind stops at the first one it fails to find
 * and reports that id in a NullPointerException. No instance is created in that case.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterView;
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton;
import ru.melrivel.app2.shared.mapcontrolview.ui.DetectLocationButton;
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView;
import ru.melrivel.circlestack.CircleStackView;

public final class FragmentSearchResultMapBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so the outermost element must be of that
   * class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as FavoriteButton, so the view with this id must be that class. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FavoriteButton btnFavorite;

  @NonNull
  public final DetectLocationButton detectLocation;

  @NonNull
  public final TextView districtsVacancy;

  @NonNull
  public final ExtendedFloatingActionButton fabList;

  @NonNull
  public final FrameLayout flMapContainer;

  /**
   * Card container for the vacancy details. Its text children are bound directly, so callers need
   * not search inside it.
   */
  @NonNull
  public final CardView mapVacancy;

  @NonNull
  public final ConstraintLayout mapVacancyData;

  @NonNull
  public final CircleStackView numberOfStationsImgLabel;

  @NonNull
  public final TextView numberOfStationsLabel;

  @NonNull
  public final QuickFilterView quickFilters;

  @NonNull
  public final TextView salaryVacancy;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View separatorVacancyItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView urgentlyLabel;

  @NonNull
  public final TextView vacancyAddress;

  @NonNull
  public final TextView vacancyName;

  @NonNull
  public final TextView vacancyPlaceName;

  @NonNull
  public final ZoomControlView zoomControl;

  /**
   * Assigns all eighteen children plus the root without checking them. Pass only views already
   * known to be non-null, as bind does.
   */
  public FragmentSearchResultMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavoriteButton btnFavorite, @NonNull DetectLocationButton detectLocation,
      @NonNull TextView districtsVacancy, @NonNull ExtendedFloatingActionButton fabList,
      @NonNull FrameLayout flMapContainer, @NonNull CardView mapVacancy,
      @NonNull ConstraintLayout mapVacancyData, @NonNull CircleStackView numberOfStationsImgLabel,
      @NonNull TextView numberOfStationsLabel, @NonNull QuickFilterView quickFilters,
      @NonNull TextView salaryVacancy, @NonNull View separatorVacancyItem,
      @NonNull Toolbar toolbar, @NonNull TextView urgentlyLabel, @NonNull TextView vacancyAddress,
      @NonNull TextView vacancyName, @NonNull TextView vacancyPlaceName,
      @NonNull ZoomControlView zoomControl) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.detectLocation = detectLocation;
    this.districtsVacancy = districtsVacancy;
    this.fabList = fabList;
    this.flMapContainer = flMapContainer;
    this.mapVacancy = mapVacancy;
    this.mapVacancyData = mapVacancyData;
    this.numberOfStationsImgLabel = numberOfStationsImgLabel;
    this.numberOfStationsLabel = numberOfStationsLabel;
    this.quickFilters = quickFilters;
    this.salaryVacancy = salaryVacancy;
    this.separatorVacancyItem = separatorVacancyItem;
    this.toolbar = toolbar;
    this.urgentlyLabel = urgentlyLabel;
    this.vacancyAddress = vacancyAddress;
    this.vacancyName = vacancyName;
    this.vacancyPlaceName = vacancyPlaceName;
    this.zoomControl = zoomControl;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so it is the top of the tree that every
   * field belongs to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes no parent and no attach. The root's layout_ attributes are
    // then ignored, and the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root
    // rather than the parent. bind needs that root to cast it and to search under it.
    View root = inflater.inflate(R.layout.fragment_search_result_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // When several ids are absent, only the first in this sequence is reported. With btnFavorite
    // present but detectLocation missing, for example, the message names detectLocation even if
    // later views are also absent.
    missingId: {
      id = R.id.btnFavorite;
      // Returns null when no view with this id lies below rootView, which sends control to the
      // error path after the block.
      FavoriteButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.detectLocation;
      DetectLocationButton detectLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.districts_vacancy;
      TextView districtsVacancy = ViewBindings.findChildViewById(rootView, id);
      if (districtsVacancy == null) {
        break missingId;
      }

      id = R.id.fabList;
      ExtendedFloatingActionButton fabList = ViewBindings.findChildViewById(rootView, id);
      if (fabList == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.mapVacancy;
      CardView mapVacancy = ViewBindings.findChildViewById(rootView, id);
      if (mapVacancy == null) {
        break missingId;
      }

      id = R.id.mapVacancyData;
      ConstraintLayout mapVacancyData = ViewBindings.findChildViewById(rootView, id);
      if (mapVacancyData == null) {
        break missingId;
      }

      id = R.id.number_of_stations_img_label;
      CircleStackView numberOfStationsImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStationsImgLabel == null) {
        break missingId;
      }

      id = R.id.number_of_stations_label;
      TextView numberOfStationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStationsLabel == null) {
        break missingId;
      }

      id = R.id.quickFilters;
      QuickFilterView quickFilters = ViewBindings.findChildViewById(rootView, id);
      if (quickFilters == null) {
        break missingId;
      }

      id = R.id.salary_vacancy;
      TextView salaryVacancy = ViewBindings.findChildViewById(rootView, id);
      if (salaryVacancy == null) {
        break missingId;
      }

      id = R.id.separator_vacancy_item;
      // The generic lookup is assigned to View here, so any view class matches this id.
      View separatorVacancyItem = ViewBindings.findChildViewById(rootView, id);
      if (separatorVacancyItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urgently_label;
      TextView urgentlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (urgentlyLabel == null) {
        break missingId;
      }

      id = R.id.vacancy_address;
      TextView vacancyAddress = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddress == null) {
        break missingId;
      }

      id = R.id.vacancy_name;
      TextView vacancyName = ViewBindings.findChildViewById(rootView, id);
      if (vacancyName == null) {
        break missingId;
      }

      id = R.id.vacancy_place_name;
      TextView vacancyPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (vacancyPlaceName == null) {
        break missingId;
      }

      id = R.id.zoomControl;
      ZoomControlView zoomControl = ViewBindings.findChildViewById(rootView, id);
      if (zoomControl == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups returned null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSearchResultMapBinding((ConstraintLayout) rootView, btnFavorite,
          detectLocation, districtsVacancy, fabList, flMapContainer, mapVacancy, mapVacancyData,
          numberOfStationsImgLabel, numberOfStationsLabel, quickFilters, salaryVacancy,
          separatorVacancyItem, toolbar, urgentlyLabel, vacancyAddress, vacancyName,
          vacancyPlaceName, zoomControl);
    }
    // Turns the numeric id into its readable resource name, so the message names the layout entry
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. A missing zoomControl, for
    // example, produces a name ending in ":id/zoomControl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
