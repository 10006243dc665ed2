/*
 * Turns the current search filter plus a visible map area into a vacancy search request and turns
 * the response into map points. The filter comes from a shared handler's LiveData, which this
 * class observes for its whole lifetime. The observer is attached in init and detached in
 * onCleared. loadRequest reads the filter value at call time, builds the API filter and viewport,
 * calls the vacancy use case, and flattens every vacancy's located places into a single list of
 * VacancyCluster points.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.v4

import androidx.lifecycle.Observer

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Observable
import io.reactivex.Single

import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.toApiV4SearchLocationModel
import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.model.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.model.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.model.v4.search.ApiV4SearchViewPort
import ru.melrivel.app2.components.ui.map.vacancy.VacancyCluster
import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.location.LocationUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Class works with map data (send request for map clusters and cluster vacancies), also make
 * additional part of requests with filters settings.
 */
class SearchResultMapFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val vacancyUseCase: VacancyUseCase,
    favoriteUseCase: FavoriteUseCase,
    locationUseCase: LocationUseCase,
    rxLocationPermission: RxLocationPermission,
    locationProviderClient: FusedLocationProviderClient
) : BaseSearchResultMapFragmentViewModelImpl(
        vacancyUseCase, favoriteUseCase, locationUseCase, rxLocationPermission, locationProviderClient
    ),
    SearchResultMapFragmentViewModel {

    /**
     * Fires on every filter emission, null included; the value itself is ignored and
     * onFilterUpdated is called instead.
     */
    private val filterDataObserver = Observer<DataFilter?> { onFilterUpdated() }

    init {
        // observeForever has no lifecycle owner, so the handler keeps this observer, and with it
        // this view model, until onCleared removes it.
        filterHandler.filterData.observeForever(filterDataObserver)
    }

    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterDataObserver)
    }

    override fun loadRequest(nearLeft: LatLng, nearRight: LatLng): Single<List<VacancyCluster>> {
        // The filter is read once per request, so a change made after this point only takes effect
        // on a later request.
        val filter = filterHandler.filterData.value
        // A missing filter or missing salary is sent as 0.
        val salary = filter?.salary ?: 0
        // The single chosen experience id becomes a one-element list, or null when nothing is
        // chosen.
        val experience = filter?.dataFilterWorkExperience?.id?.let(::listOf)
        // An empty selection becomes null, the same as having no filter at all.
        val professionalAreas = filter?.dataFilterSpecializations?.map { it.id.toLong() }?.takeIf { it.isNotEmpty() }
        val schedules = filter?.dataFilterWorkSchedule?.map { it.id.toLong() }?.takeIf { it.isNotEmpty() }
        // Only true is kept; false becomes null, so just the active flags are set.
        val hideRelocation = filter?.isHideRelocation?.takeIf { it }
        val hideWithoutPhone = filter?.isHideNoPhoneSpecified?.takeIf { it }
        val hideFromAgency = filter?.isHideHrAgency?.takeIf { it }
        // The two corners passed in are copied into API geo points without any change.
        val viewport = ApiV4SearchViewPort(
            nearLeft = ApiV4GeoPoint(
                latitude = nearLeft.latitude,
                longitude = nearLeft.longitude
            ),
            nearRight = ApiV4GeoPoint(
                latitude = nearRight.latitude,
                longitude = nearRight.longitude
            )
        )
        val apiFilter: ApiV4Filter = ApiV4Filter(
            salary = salary,
            hideMove = hideRelocation,
            hideWoPhone = hideWithoutPhone,
            hideHr = hideFromAgency,
            professionalAreas = professionalAreas,
            experience = experience,
            areaFacet = null,
            schedules = schedules,
            viewport = viewport,
            needAreaFacet = true
        )
        val apiLocation = filter?.location?.toApiV4SearchLocationModel()

        // The query fields ask only for vacancy ids and places, which is all the cluster mapping
        // below reads.
        return vacancyUseCase
            .searchVacancies(
                filter = apiFilter,
                location = apiLocation,
                searchQueryText = filter?.vacancyName,
                searchQueryFields = SEARCH_QUERY_FIELDS,
                page = 0,
                page_size = 0,
                sortType = ApiV4SearchRequest.SortType.DISTANCE
            )
            .flatMapObservable { Observable.fromIterable(it.response.vacancies) }
            .map { vacancy ->
                vacancy.places?.mapNotNull { place ->
                    val latitude = place.geopoint?.latitude
                    val longitude = place.geopoint?.longitude
                    if (latitude != null && longitude != null) {
                        VacancyCluster(vacancy.id, LatLng(latitude, longitude))
                    } else {
                        null
                    }
                }
                    .orEmpty()
            }
            .toList()
            .map { it.flatten() }
    }

    /**
     * This is null when there is no filter or the filter has no location.
     */
    override fun getUserRegionId() = filterHandler.filterData.value?.location?.regionId

    companion object {
        private val SEARCH_QUERY_FIELDS = listOf("vacancies.id", "vacancies.places")
    }
}
