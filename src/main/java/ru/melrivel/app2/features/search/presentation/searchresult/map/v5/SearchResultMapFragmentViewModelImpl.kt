/*
 * A view model for the map form of search results. It keeps the applied filter in step with the
 * screen and turns map viewport requests into cluster points. On creation it subscribes to the
 * filter scenario: each emitted filter publishes its query to filterQueryLiveData and triggers
 * refreshVacancies, and the subscription is held in compositeDisposable. requestVacancies places
 * the visible corners into the filter's viewport, runs the map search and flattens each vacancy's
 * places into one list of points. onSearchQueryClick tracks an event and passes the current query
 * to the suggest screen through openSearchSuggestEvent.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.v5

import androidx.lifecycle.MutableLiveData
import app.clustering.ClusterItemStore
import app.clustering.ClusterPoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.location.request.RxLocationRequest
import mapview.MapViewModel
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.ViewPortFilter
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.search.domain.scenario.SubscribeOnApplyFilterAndSaveDataScenario
import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManager
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.features.search.domain.usecase.GetFilterRegionFromStorageUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyOnMapUseCase

class SearchResultMapFragmentViewModelImpl(
    scenario: SubscribeOnApplyFilterAndSaveDataScenario,
    private val filterStorage: FilterRepository,
    private val vacancyRepository2: SearchVacancyOnMapUseCase,
    vacancyUseCase: VacancyUseCase,
    multiChooseSecondaryClickListener: GetFilterRegionFromStorageUseCase,
    permission: RxLocationPermission,
    mapPreferences: RxLocationRequest,
    clusterItemStore: ClusterItemStore<ClusterPoint>,
    private val savedSearchStore: TraceManager
) : BaseSearchResultMapFragmentViewModelImpl(
    vacancyUseCase,
    multiChooseSecondaryClickListener,
    permission,
    mapPreferences,
    clusterItemStore,
    savedSearchStore
),
    MapViewModel {

    override val filterQueryLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    override val openSearchSuggestEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    init {
        // Work subscribes on the io scheduler, but results are observed on the main thread because
        // LiveData.value may only be set there. After onError the stream ends, so later filter
        // changes no longer reach this view model.
        scenario.observeAndSaveFilter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                filterQueryLiveData.value = it.query
                refreshVacancies()
            }, onError = {
                it.printStackTrace()
            }).let { compositeDisposable.add(it) }
    }

    /**
     * This reads the applied filter on every call, so LocationSingleOnSubscribe gets the region
     * current at subscription time.
     */
    override fun getRegionId2(): Int? {
        val currentFilter = filterStorage.currentApplyFilter
        return currentFilter.location.regionId
    }

    override fun requestVacancies(
        nearLeft: MelrivelLatLng,
        nearRight: MelrivelLatLng
    ): Single<List<ClusterPoint>> {
        // The viewport is set on the filter object returned by currentApplyFilter. That same
        // object is then passed to the search.
        val currentFilter = filterStorage.currentApplyFilter
        val filtersField = currentFilter.filters ?: Filter()
        // nearLeft becomes the upper corner and nearRight the lower corner of the requested area.
        filtersField.viewPort = ViewPortFilter(
            upperCornerGeopoint = DataGeoPoint(
                latitude = nearLeft.latitude,
                longitude = nearLeft.longitude
            ),
            lowerCornerGeopoint = DataGeoPoint(
                latitude = nearRight.latitude,
                longitude = nearRight.longitude
            )
        )
        // This assignment matters when filters was null: without it, the new Filter carrying the
        // viewport would not be part of the request.
        currentFilter.filters = filtersField
        // Each vacancy in the response is emitted on its own and becomes its own list of points.
        return vacancyRepository2(currentFilter)
            .flatMapObservable { searchResponse: SearchResponseDataModel ->
                Observable.fromIterable(searchResponse.vacancies)
            }
            .map { vacancies: DataVacancy ->
                val items: MutableList<ClusterPoint> = ArrayList()
                val addresses = vacancies.places
                if (addresses != null) {
                    for (vacancyHeaderData in addresses) {
                        val latitude = vacancyHeaderData.latitude
                        val longitude = vacancyHeaderData.longitude
                        // A place is kept only if it has both coordinates. For example, a vacancy
                        // with three places, one of them missing a latitude, yields two points
                        // that share the vacancy's id. A vacancy whose places is null yields an
                        // empty list.
                        if (latitude != null && longitude != null) {
                            items.add(
                                ClusterPoint(
                                    MelrivelLatLng(latitude, longitude),
                                    vacancies.id
                                )
                            )
                        }
                    }
                }
                // toList waits for every vacancy's list, and flatten then merges them in order, so
                // [[a, b], [], [c]] becomes [a, b, c].
                items
            }
            .toList()
            .map { yxVacancies: List<List<ClusterPoint>> ->
                yxVacancies.flatten()
            }
    }

    override fun onSearchQueryClick() {
        // The click is tracked before the query is read and published.
        trackEventWithDefaults("VACANCY-SEARCH-FORM-SHORT_CLICK_QUERY")
        val query = filterStorage.currentApplyFilter.query
        // The query is read from the applied filter at click time, not from filterQueryLiveData.
        openSearchSuggestEvent.value = query
    }
}
