/*
 * Declares the view model for picking a search radius on a map. The view reports radius taps,
 * address taps, suggestion picks, camera moves and apply or clear actions. The model exposes the
 * selected radius, the current point and the chosen point's name, plus Unit signals to show
 * results or the filter.
 */
package ru.melrivel.app2.features.search.presentation.subwayradius.radius;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchLocation;
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;
import ru.melrivel.app2.features.search.presentation.map.base.BaseMapFragmentViewModel;

public interface RadiusFragmentViewModel extends BaseMapFragmentViewModel, LifecycleObserver {

	//нажатие на кпопку радиуса
	void onRadiusClick(int radius);

	@NotNull
	List<Integer> getRadiusList();

	@NotNull
	LiveData<Integer> getRadiusSelected();

	@NotNull
	LiveData<MelrivelLatLng> getCurrentLatLngLiveData();

	@NotNull
	LiveData<Unit> getShowSearchResult();

	@NotNull
	LiveData<Unit> getShowFilter();

	@NotNull
	LiveData<String> getNameGeoPointSelectedLiveData();

	void onClearFilterClick();

	void onApplyFilterRadiusClick();

	@NotNull
	LiveData<String> getShowAddressSuggest();

	void onAddressClick(@NotNull String address);

	void onSuggestSelected(@NotNull DataSearchLocation searchGeopoint);

	/**
	 * Takes the whole camera position rather than corners, unlike the search-result map's
	 * stop-move call.
	 */
	void onCameraChangePosition(@NotNull MelrivelCameraPosition melrivelCameraPosition);
}
