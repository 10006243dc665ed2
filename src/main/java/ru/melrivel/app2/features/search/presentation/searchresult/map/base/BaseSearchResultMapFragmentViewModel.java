/*
 * Declares the view-model contract for a map of search results. The view reports when the camera
 * starts and stops moving and when a vacancy is tapped, then observes the results. A stop-move
 * call passes the two corners of the visible area and the camera position. Vacancy details are
 * requested by id and arrive later through getShowVacancy.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.base;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem;
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusteringAlgorithm;
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;
import ru.melrivel.app2.features.search.domain.models.VacancyVisitedData;
import ru.melrivel.app2.features.search.presentation.map.base.BaseMapFragmentViewModel;

public interface BaseSearchResultMapFragmentViewModel extends BaseMapFragmentViewModel {

	void onCameraStartMove();
	void onCameraStopMove(@NotNull MelrivelLatLng topLeft, @NotNull MelrivelLatLng bottomRight, @NotNull MelrivelCameraPosition melrivelCameraPosition);

	@NotNull
	LiveData<Unit> getCluster();

	@NotNull
	MelrivelClusteringAlgorithm<MelrivelClusterItem> getAlgorithm();

	void getVacancy(int vacancyId);
	void onVacancyShow(int vacancyId);

	@NotNull
	LiveData<VacancyVisitedData> getShowVacancy();
}
