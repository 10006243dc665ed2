/*
 * Drives a map screen for choosing a search point and radius, and saves the result into the
 * location filter. Init loads the filter once, seeds radiusSelected and centres the camera at a
 * zoom that fits the radius. Each camera move starts a reverse-geocode call, and its result is
 * written into the in-memory filter. Radius taps toggle the selection and zoom the camera. Apply
 * saves the filter and fires one of two navigation events. The shared state is filter (set only
 * after a successful load), cameraPosition and the single pending geocode subscription in
 * cameraChangeObserver.
 */
package ru.melrivel.app2.features.search.presentation.subwayradius.radius

import androidx.lifecycle.LiveData
import lifecycle.ViewModelState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.models.MapCameraUpdate
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.rxkotlin.subscribeBy
import app.search.location.LocationFilterUseCase
import app.search.location.LocationFilterWriter
import ru.melrivel.app2.components.location.request.RxLocationRequest
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.search.presentation.map.base.BaseSearchResultMapViewModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import schedulers.AppSchedulers
import ru.melrivel.app2.shared.usecase.search.UpdateMainSearchScreenUseCase

class RadiusFragmentViewModelImpl(
    permission: RxLocationPermission,
    dependencies: RxLocationRequest,
    private val filterRepository: LocationFilterWriter,
    locationFilterUseCase: LocationFilterUseCase,
    private val geoRepository: GeocoderUseCase,
    private val analytics: UpdateMainSearchScreenUseCase,
    val isSearchResultMode: Boolean
) : BaseSearchResultMapViewModel(dependencies, permission), RadiusFragmentViewModel, ViewModelState {

    // The map base animates to the filter's point and moves the camera on a radius or address pick.
    override fun getErrorEvent(): LiveData<MapCameraUpdate> = cameraUpdateLiveData
    override fun getSuccessEvent(): LiveData<MapCameraUpdate> = moveCameraEvent

    /**
     * Assigned once in init from RADIUS_VALUES and returned by getRadiusList.
     */
    val radiusOptions: List<Int>

    init {
        radiusOptions = RADIUS_VALUES
        compositeDisposable.add(locationFilterUseCase.observeSearchFilter(false).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                        },
                        onSuccess = { loadedFilter ->
                            filter = loadedFilter
                            if (radiusSelected.value == null || radiusSelected.value != loadedFilter.radius) {
                                radiusSelected.setValue(filter.radius)
                            }
                            filter.geoPoint.let { geoPoint ->
                                val latLng = MelrivelLatLng(geoPoint.latitude, geoPoint.longitude)
                                // A stored radius of 0 means none, so the camera zooms in close
                                // (16). Otherwise zoomForRadius picks the zoom; for example, 5
                                // gives about 11.99.
                                val zoom = if (filter.radius == 0) 16f else zoomForRadius(filter.radius)
                                cameraUpdateLiveData.setValue(MapCameraUpdate(latLng = latLng, zoom = zoom))
                            }
                        }
                )
        )
    }

    /**
     * Set only when the filter load succeeds. Its users check that it is initialized before use.
     */
    lateinit var filter: FilterSubwayOrRadius
    var cameraPosition: MelrivelCameraPosition? = null

    /**
     * Replays the last position recorded by onCameraChangePosition. It does nothing before the
     * first camera move or after onSuggestSelected has cleared that position.
     */
    fun restoreCameraPosition() {
        cameraPosition?.let {
            val cameraUpdate = MapCameraUpdate(it.latLng, it.zoom)
            cameraUpdateLiveData.setValue(cameraUpdate)
        }
    }

    override fun onClearFilterClick() {
        // 0 stands for "no radius". On apply it is saved as is, and onRadiusClick moves no camera
        // for it.
        radiusSelected.setValue(0)
    }

    override fun onApplyFilterRadiusClick() {
        trackEventWithDefaults("VACANCY-SEARCH-FORM-MAP_CLICK_SUBMIT")
        // The submit event is tracked even when the filter has not loaded. In that case nothing is
        // saved and no navigation event fires.
        if (!::filter.isInitialized) return
        // сохранение в репо
        filter.apply {
            // If no radius has been chosen yet, 0 is saved.
            radius = radiusSelected.value ?: 0
            // Saving a radius clears any subway choice, so the filter holds either a radius or
            // stations, not both.
            selectedSubway = false
            subwayIds = listOf()
        }
        // This call also persists the point, region and address that the last geocode wrote into
        // filter.
        filterRepository.updateFilter(filter, false)
        // Exactly one navigation event fires per successful apply; which one depends on
        // isSearchResultMode.
        if (isSearchResultMode) {
            analytics()
            showSearchResult.setValue(Unit)
        } else {
            showFilter.setValue(Unit)
        }
    }

    /**
     * Holds the pending geocode request, so the next camera move can dispose it. It is not part of
     * compositeDisposable, so onCleared disposes it on its own.
     */
    private var cameraChangeObserver: ConsumerSingleObserver<DataSearchLocation>? = null


    /**
     * JvmName fixes the getter names seen from Java and XML binding, so they differ from the
     * Kotlin property names.
     */
    @get:JvmName("showFilterLiveEvent")
    val showFilter: SingleLiveEvent<Unit>  by lazy { SingleLiveEvent<Unit>() }
    @get:JvmName("showSearchResultLiveEvent")
    val showSearchResult: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }
    @get:JvmName("showAddressSuggestLiveEvent")
    val showAddressSuggest : SingleLiveEvent<Pair<String?, MelrivelLatLng?>> by lazy { SingleLiveEvent<Pair<String?, MelrivelLatLng?>>()}
    @get:JvmName("radiusSelectedLiveData")
    val radiusSelected by lazy { MutableLiveData<Int>() }
    @get:JvmName("currentLatLng")
    private val currentLatLngLiveData by lazy { MutableLiveData<MelrivelLatLng>() }
    @get:JvmName("nameGeoPointSelected")
    private val nameGeoPointSelectedLiveData by lazy { MutableLiveData<String>() }


    /**
     * Событие изменения положения камеры на карте
     */
    override fun onCameraChangePosition(cameraPosition: MelrivelCameraPosition) {
        // Stored so that restoreCameraPosition and onAddressClick can use the latest position.
        this.cameraPosition = cameraPosition
        cameraPosition.latLng.let { latLng ->
            currentLatLngLiveData.postValue(latLng)
            // Disposing the previous request means a slow reply for an older position cannot
            // overwrite data for the newer one.
            cameraChangeObserver?.let { DisposableHelper.dispose(it) }
            cameraChangeObserver = geoRepository.search(point = ApiV4GeoPoint(latLng.latitude, latLng.longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onError = {
                    it.printStackTrace()
                }, onSuccess = {
                    if (::filter.isInitialized) filter.apply {
                        // When the geocoder gives no region id or short name, fixed fallbacks are
                        // used. These changes stay in memory until apply saves the filter.
                        regionId = it.regionId?.toInt() ?: 3
                        type = it.type
                        addressGeoPoint = it.name
                        // The filter keeps the camera's coordinates, not those returned by the
                        // geocoder.
                        geoPoint = DataGeoPoint(latLng.latitude, latLng.longitude)
                        hasSubway = it.hasSubway
                        nameRegion = it.shortName ?: "Москва"
                    }
                    // берем только адрес
                    nameGeoPointSelectedLiveData.postValue(it.name)
                }) as ConsumerSingleObserver<DataSearchLocation>
        }
        trackEventWithDefaults("VACANCY-SEARCH-FORM-MAP_CLICK_MAP")
    }

    override fun getRadiusSelected(): LiveData<Int> = radiusSelected

    /**
     * Tapping the selected value toggles it off. For example, with 5 selected, tapping 5 gives 0
     * and no zoom; tapping 10 gives 10 and a zoom of about 10.39.
     */
    override fun onRadiusClick(value: Int) {
        if (radiusSelected.value == null || radiusSelected.value != value) {
            radiusSelected.setValue(value)
        } else {
            radiusSelected.setValue(0)
        }
        if (radiusSelected.value != 0) {
            val zoom = zoomForRadius(radiusSelected.value)
            // Only a zoom is posted; latLng is left unset.
            moveCameraEvent.postValue(MapCameraUpdate(zoom = zoom))
        }
        trackEventWithDefaults("VACANCY-SEARCH-FORM-MAP_CLICK_RADIUS")
    }


    override fun getNameGeoPointSelectedLiveData(): LiveData<String> = nameGeoPointSelectedLiveData

    override fun getRadiusList(): List<Int> = radiusOptions

    override fun getShowFilter(): SingleLiveEvent<Unit> = showFilter

    override fun getShowSearchResult(): SingleLiveEvent<Unit> = showSearchResult

    /**
     * Only the query text is exposed; a null query becomes an empty string.
     */
    override fun getShowAddressSuggest(): LiveData<String> = showAddressSuggest.map { it.first.orEmpty() }

    override fun onAddressClick(search: String) {
        // The camera point goes along with the query. It is null before the first camera move or
        // right after a suggestion is picked.
        showAddressSuggest.postValue(Pair(search, cameraPosition?.latLng))
    }

    override fun getCurrentLatLngLiveData(): LiveData<MelrivelLatLng> = currentLatLngLiveData

    override fun onSuggestSelected(data: DataSearchLocation) {
        // Clearing the stored position stops restoreCameraPosition from jumping back to the old
        // spot until the camera reports a new position.
        cameraPosition = null
        // A suggestion without a geopoint posts an update with a null latLng.
        val latLng = data.geopoint?.let { MelrivelLatLng(it.lat, it.lon) }
        moveCameraEvent.postValue(MapCameraUpdate(latLng = latLng))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        trackEventWithDefaults("VACANCY-SEARCH-FORM-MAP_SHOW_PAGE")
    }

    override fun onCleared() {
        super.onCleared()
        cameraChangeObserver?.let {
            DisposableHelper.dispose(it)
        }
    }

    companion object {

        /**
         * The list of radius choices. zoomForRadius multiplies each value by 1000 before computing
         * a zoom.
         */
        val RADIUS_VALUES = listOf(1, 3, 5, 10, 15, 20, 30)

        private const val COEFFICIENT = 0.7f

        /**
         * The zoom is 16 − log2(1.5·r·1000/500) − 0.7, so each doubling of the radius lowers the
         * zoom by 1. For example, radius 1 gives 16 − log2(3) − 0.7 ≈ 13.72, and null or 0 gives
         * 10.3.
         */
        fun zoomForRadius(radius: Int?): Float {
            val r = if (radius != null) (radius * 1000).toFloat() else 0f
            if (r == 0f) {
                return 11f - COEFFICIENT   // Нет радиуса - возвращаем по-умолчанию
            }
            val diameter = r + r / 2f
            val resolution = 500f
            return 16f - Math.log((diameter / resolution).toDouble()).toFloat() / Math.log(2.0).toFloat() - COEFFICIENT
        }
    }
}
