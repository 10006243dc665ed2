/*
 * Screen state for choosing a search location, driven by the shared filter, map taps, address
 * suggestions and device location detection. A filter observer seeds one mutable
 * DataSearchLocation, and each user action updates it, mostly through a geocoder request that runs
 * on the io scheduler and delivers on the main thread. Map taps first run a Yandex MapKit reverse
 * search and then geocode the toponym's point, while typed text gets MapKit geo suggestions.
 * Results flow out through LiveData to the view, and apply() hands the final location to
 * FilterHandler.
 */
package ru.melrivel.app2.ui.screen.search_location.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import com.yandex.mapkit.search.ToponymObjectMetadata
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.extension.onSearchSuccess
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderRequest
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.utils.yandex.SuggestListenerImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.detectlocation.BaseDetectLocationViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase

/**
 * Holds one working DataSearchLocation that is shared by every flow below and changed in place, so
 * observers of searchLocationData receive the same instance again after each change.
 */
class SearchLocationFragmentViewModelImpl(
    private val isFromIntro: Boolean,
    private val filterHandler: FilterHandler,
    private val geocoderUseCase: GeocoderUseCase,
    private val otherStorageUseCase: OtherStorageUseCase,
    getLocationScenario: GetLocationScenario,
    rxLocationRequest: RxLocationRequest
) : BaseDetectLocationViewModelImpl(getLocationScenario, rxLocationRequest),
    SearchLocationFragmentViewModel {

    companion object {
        /**
         * Half-width in degrees around CENTER, so BOUNDING_BOX spans latitude 45.75 to 65.75 and
         * longitude 27.62 to 47.62.
         */
        private const val BOX_SIZE = 10

        private val CENTER = Point(55.75, 37.62)

        val BOUNDING_BOX = BoundingBox(
            Point(
                CENTER.latitude - BOX_SIZE,
                CENTER.longitude - BOX_SIZE
            ),
            Point(
                CENTER.latitude + BOX_SIZE,
                CENTER.longitude + BOX_SIZE
            )
        )
        /**
         * Region id written back when the user clears the address line.
         */
        private const val DEFAULT_REGION_ID = 3L

        private const val TAG = "SearchLocationFragment"
    }

    /**
     * Each LiveData is lazy, so it is created on first access from either the view or the code
     * below.
     */
    override val filterData by lazy { MutableLiveData<DataFilter>() }
    override val searchLocationData by lazy { MutableLiveData<DataSearchLocation>() }
    override val addressSuggestionsData by lazy { MutableLiveData<List<SuggestItem>>() }
    override val addressLineData by lazy { MutableLiveData<String>() }
    override val mapFocusedPointData by lazy { MutableLiveData<DataLatLng>() }
    override val suggestionClickData by lazy { SingleLiveEvent<SuggestItem>() }

    override val forceUpdateLocationOnDetect: Boolean = true

    // Search information
    var dataSearchLocation: DataSearchLocation = DataSearchLocation()

    /**
     * Created lazily but first touched in init, where it is registered without a lifecycle owner.
     */
    private val filterObserver by lazy {
        Observer<DataFilter> { filter ->
            initCall(filter)
        }
    }

    private var searchSession: Session? = null
    private var searchManager: SearchManager? = null
    private var suggestSession: SuggestSession? = null
    private var mapGeocoderDisposable: Disposable? = null

    /**
     * observeForever delivers the current filter at once if one is set, so initCall can run here
     * before the search manager exists. initCall does not use the search manager.
     */
    init {
        filterHandler.filterData.observeForever(filterObserver)


        searchManager = SearchFactory
            .getInstance()
            .createSearchManager(
                SearchManagerType.COMBINED
            )
        suggestSession = searchManager?.createSuggestSession()
    }

    override fun onCleared() {
        super.onCleared()
        // A forever observer is never removed automatically, so without this the FilterHandler
        // would keep a reference to this cleared ViewModel.
        filterHandler.filterData.removeObserver(filterObserver)
    }

    override fun onUserChangedAddressLine(query: String) {
        addressLineData.value = query
    }

    override fun onUserClearedAddressLine() {
        // Resets the name and region but keeps the geopoint and radius. Then it notifies the view
        // and the filter and finally blanks the address line.
        dataSearchLocation.name = ""
        dataSearchLocation.regionId = DEFAULT_REGION_ID
        searchLocationData.postValue(dataSearchLocation)
        filterHandler.onSearchLocationChanged(dataSearchLocation)
        onUserChangedAddressLine("")
    }

    override fun onUserChangedSearchRadius(radius: Int) {
        // The radius is mutated in place and the same object is set again so that observers fire.
        searchLocationData.value = dataSearchLocation.apply {
            maxDistance = radius
        }
    }

    /**
     * The event name depends on whether the screen was opened from the intro.
     */
    override fun sendAnalyticsChangeRadius(tag: String, radius: Int) {
        val params = mapOf("radius" to radius)

        if (isFromIntro) {
            abTestAnalyticsManager.logEvent(tag,"INTRO-CHOOSE-LOCATION-FORM_CLICK_RADIUS", params)
        } else {
            abTestAnalyticsManager.logEvent(tag,"CHOOSE-LOCATION-FORM_CLICK_RADIUS", params)
        }
    }

    override fun onUserSelectedLocation(location: DataLatLng, zoom: Int) {
        Log.d(TAG, "user selected location")
        val point = Point(location.lat, location.lon)

        // Cancels an earlier reverse search and its geocoder request so a slow response for an old
        // tap cannot overwrite the newer one.
        searchSession?.cancel()
        // CompositeDisposable.remove also disposes the request, so its onSuccess no longer runs.
        mapGeocoderDisposable?.let { compositeDisposable.remove(it) }
        mapGeocoderDisposable = null
        Log.d(TAG, "prev. request canceled")

        // The tapped point is published immediately. It is replaced by the geocoder's point only
        // if the reverse search finds a toponym and the geocoder succeeds.
        dataSearchLocation.geopoint = DataLatLng(location.lat, location.lon)
        searchLocationData.postValue(dataSearchLocation)

        // Only the first result's ToponymObjectMetadata is used. If it or its balloon point is
        // missing, no geocoder request is made and the geopoint stays as tapped.
        searchManager?.let {
            searchSession = it.submit(
                point,
                zoom,
                SearchOptions().setSearchTypes(SearchType.GEO.value),
                onSearchSuccess { response ->

                    val metadata = response.collection.children.firstOrNull()
                        ?.obj?.metadataContainer
                        ?.getItem(ToponymObjectMetadata::class.java)

                    val latitude = metadata?.balloonPoint?.latitude
                    val longitude = metadata?.balloonPoint?.longitude
                    if (latitude != null && longitude != null) {
                        Log.d(TAG, "sending geocoder request")
                        runGeoCoderFlow(ApiV4GeoPoint(latitude, longitude)) {
                            Log.i(TAG, "geocoder response")
                            // A null name from the geocoder leaves the address line showing what
                            // it had before.
                            it.name?.let { name -> addressLineData.postValue(name) }
                            sendAnalyticsClickOnMap()
                        }
                        Log.d(TAG, "geocoder request sent")
                    }
                }
            )
        }
        Log.d(TAG, "request sent.")
    }

    override fun userLocationFind(detected: ru.melrivel.app2.components.models.DataSearchLocation) {
        // Copies the detected location field by field from the other DataSearchLocation class into
        // this screen's model.
        val dataSearchLocation = with(detected) { DataSearchLocation(geopoint, type, name, shortName, regionId, subwayStationId, maxDistance, hasSubway) }
        searchLocationData.value = dataSearchLocation
        addressLineData.value = dataSearchLocation.name

        sendAnalyticsClickOnMap()
        mapFocusedPointData.value = dataSearchLocation.geopoint
        // Replaced last, after the view has already been given the same new object.
        this.dataSearchLocation = dataSearchLocation
    }

    override fun onSuggestionItemClicked(suggestItem: SuggestItem) {
        // The click event is emitted even when displayText is null. In that case the geocoding
        // step is skipped.
        suggestionClickData.postValue(suggestItem)
        val displayText = suggestItem.displayText ?: return
        runGeoCoderFlow(displayText) {
            // By now fillLocationData has written the geocoder result into dataSearchLocation, so
            // this posts the updated shared object.
            searchLocationData.postValue(dataSearchLocation)
            addressLineData.postValue(it.name)
            mapFocusedPointData.postValue(it.geopoint)
        }
    }

    override fun requestAddressSuggestions(query: String?) {
        suggestSession?.run {
            // Resets the session before suggesting. A null query is sent as an empty string, and
            // results are limited to GEO types within BOUNDING_BOX.
            reset()
            suggest(
                query ?: "",
                BOUNDING_BOX,
                SuggestOptions().setSuggestTypes(SuggestType.GEO.value),
                SuggestListenerImpl {
                    addressSuggestionsData.value = it
                }
            )
        }
    }

    override fun apply() {
        // Saving the last geopoint runs on the io scheduler. The filter update below does not wait
        // for it, and its outcome is ignored.
        dataSearchLocation.geopoint?.let {
            otherStorageUseCase.saveLastSearchLocation(it)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { },
                    onComplete = { }
                )
        }

        filterHandler.onSearchLocationChanged(dataSearchLocation)
        filterHandler.applyFilter()
    }

    fun initCall(dataFilter: DataFilter) {
        val address = dataFilter.location?.name
        val geopoint = dataFilter.location?.geopoint
        // A filter location with a geopoint is copied, so edits on this screen do not change the
        // filter's own object until apply().
        if (dataFilter.location != null && geopoint != null) {
            dataSearchLocation = dataFilter.location!!.copy()
            addressLineData.value = address
            searchLocationData.value = dataSearchLocation
            mapFocusedPointData.value = DataLatLng(geopoint.lat, geopoint.lon)
        } else {
            // Without a geopoint, only maxDistance is taken from the filter, and it becomes null
            // when the filter has no location. The name is then geocoded, even if it is null.
            searchLocationData.value = dataSearchLocation.apply {
                maxDistance = dataFilter.location?.maxDistance
            }

            runGeoCoderFlow(address) {
                addressLineData.value = it.name
                mapFocusedPointData.value = it.geopoint
                searchLocationData.value = dataSearchLocation
            }
        }
    }

    /**
     * This request goes only into compositeDisposable. A later map tap therefore cannot cancel it,
     * unlike the point variant below.
     */
    private fun runGeoCoderFlow(
        address: String?,
        onComplete: (DataSearchLocation) -> Unit = {}
    ) {

        compositeDisposable += getGeocoderObservable(ApiV4GeoCoderRequest(address))
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    fillLocationData(it)
                    onComplete.invoke(it)
                }
            )
    }

    private fun runGeoCoderFlow(
        geoPoint: ApiV4GeoPoint,
        onComplete: (DataSearchLocation) -> Unit = {}
    ) {
        // Kept in mapGeocoderDisposable so that the next onUserSelectedLocation can cancel it. It
        // is also added to compositeDisposable.
        mapGeocoderDisposable = getGeocoderObservable(ApiV4GeoCoderRequest(geopoint = geoPoint))
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    fillLocationData(it)
                    onComplete.invoke(it)
                }
            )
            .also { compositeDisposable += it }
    }

    /**
     * Copies only region, subway, point, name and type. The user's maxDistance and any other
     * fields survive a geocoder result.
     */
    private fun fillLocationData(response: DataSearchLocation) {
        dataSearchLocation.regionId = response.regionId
        dataSearchLocation.subwayStationId = response.subwayStationId
        dataSearchLocation.geopoint = response.geopoint
        dataSearchLocation.name = response.name
        dataSearchLocation.type = response.type
    }

    private fun getGeocoderObservable(request: ApiV4GeoCoderRequest): Single<DataSearchLocation> {
        // Results are observed on the main thread, so the onComplete callbacks may use
        // LiveData.value directly.
        return geocoderUseCase.search(request.address, request.geopoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Also called after device location detection and after geocoding a map tap, not only on
     * direct map clicks.
     */
    fun sendAnalyticsClickOnMap() {
        if (isFromIntro) {
            abTestAnalyticsManager.logEvent(TAG,"INTRO-CHOOSE-LOCATION-FORM_CLICK_MAP")
        } else {
            abTestAnalyticsManager.logEvent(TAG,"CHOOSE-LOCATION-FORM_CLICK_MAP")
        }
    }

}
