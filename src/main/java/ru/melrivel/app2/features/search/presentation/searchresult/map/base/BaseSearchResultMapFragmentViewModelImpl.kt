/*
 * Drives the vacancy search map. Camera moves pass the visible bounds to loadVacanciesInternal,
 * which fetches points through the subclass's requestVacancies, stores them in vacancyCache on an
 * IO thread and then fires the cluster event so the view redraws. Selecting a marker loads that
 * vacancy's fields, and showVacancy pairs the vacancy with its visited state for the map card.
 * refreshVacancies compares the subclass's region id with the last one: a new region wipes the
 * cache and recenters the camera, while the same region reloads the last bounds. Bounds loads
 * share boundsDisposables, so each new request or clearMarkers cancels the pending one.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import ru.melrivel.app2.components.location.request.RxLocationRequest
import app.clustering.ClusterItemStore
import app.clustering.ClusterPoint
import app.search.LatLngUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.features.search.domain.usecase.GetFilterRegionFromStorageUseCase
import app.models.MapCameraUpdate
import app.models.VacancyVisitedData
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import app.map.view.MapScreenView
import org.koin.core.component.inject
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.search.presentation.map.base.BaseSearchResultMapViewModel
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SubscribeVacancyVisitedCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyOnMapUseCase
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManager
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SetVacancyVisitedCacheUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

abstract class BaseSearchResultMapFragmentViewModelImpl(
    val vacancyRepository: VacancyUseCase,
    val searchRepository: GetFilterRegionFromStorageUseCase,
    rxLocationPermission: RxLocationPermission,
    wExternalUrlOpener: RxLocationRequest,
    val vacancyCache: ClusterItemStore<ClusterPoint>,
    private val mapTracker: TraceManager
) : BaseSearchResultMapViewModel(wExternalUrlOpener, rxLocationPermission), MapScreenView {

    /**
     * Last bounds passed to loadVacanciesInternal; refreshVacancies reuses them, and on the same
     * region does nothing until a first load has set both.
     */
    private var lastNearLeft: MelrivelLatLng? = null
    private var lastNearRight: MelrivelLatLng? = null
    /**
     * Set by moveCamera and cleared on a region change, so moveCameraToPosition only restores a
     * camera from the current region.
     */
    var cameraPosition: MelrivelCameraPosition? = null
    var pendingObject: Any? = null

    /**
     * Null until the first refreshVacancies, so a first call with a non-null region id takes the
     * region branch, while a null id takes the reload branch.
     */
    private var currentRegionId: Int? = null

    private val visitedUseCase by inject<SubscribeVacancyVisitedCacheUseCase>()

    companion object {
        val DEFAULT_LAT_LNG = MelrivelLatLng(55.75396, 37.620393)
        // Fields requested when a single vacancy is fetched for the selected marker.
        private val VACANCY_FIELDS = listOf("id", "places", "is_favourite", "title", "salary", "is_promoted", "company", "is_allow_express_resume")
    }

    private val vacancyShowUseCase by inject<SetVacancyVisitedCacheUseCase>()

    private val searchMapUseCase by inject<SearchVacancyOnMapUseCase>()

    init {
        // Stopped in doFinally of every bounds load, whether that load succeeds, fails or is
        // disposed.
        mapTracker.searchResultsMapScreenCanInteractTrace.start()
        // The camera starts at DEFAULT_LAT_LNG at zoom 10 until refreshVacancies moves it to a
        // region.
        cameraUpdate.value = MapCameraUpdate(
            DEFAULT_LAT_LNG,
            10f
        )
    }

    /** The camera the map shows (BaseMapFragment animates to it). */
    private val cameraUpdate get() = cameraUpdateLiveData

    /**
     * Kept apart from compositeDisposable so a bounds request can be cancelled without dropping
     * single-vacancy or region lookups.
     */
    private val boundsDisposables = CompositeDisposable()

    private val cluster by lazy { SingleLiveEvent<Unit>() }
    private val vacancyToShow by lazy { MutableLiveData<DataVacancy?>() }
    /**
     * switchMap drops the previous vacancy's visited source whenever a new vacancy or null is
     * posted; null maps to a LiveData holding null, which hides the card.
     */
    private val showVacancy by lazy {
        vacancyToShow.switchMap { dataVacancy ->
            dataVacancy?.let {
                MediatorLiveData<VacancyVisitedData?>().apply {
                    val vacancies = visitedUseCase.invoke(
                        it.id,
                        it.publishDate ?: 0L
                    )
                    // Only the first visited state is taken, then the source is dropped
                    addSource(vacancies) { isVisited ->
                        removeSource(vacancies)
                        value = VacancyVisitedData(it, isVisited!!)
                    }
                }
            } ?: MutableLiveData<VacancyVisitedData?>(null)
        }
    }

    abstract fun requestVacancies(from: MelrivelLatLng, to: MelrivelLatLng): Single<List<ClusterPoint>>
    abstract fun getRegionId2(): Int?

    override fun showSelectedPoint(vacancyId: Int) {
        // -1 means no selection, so nothing is fetched.
        if (vacancyId == -1) {
            return
        }
        // Skips the request when the card already shows this vacancy.
        if (this.observeMapState().value?.vacancy?.id == vacancyId) return
        val d = vacancyRepository.getVacancy(vacancyId, VACANCY_FIELDS)
            .map { it.toDataModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    errorData.postValue(it)
                },
                onSuccess = {
                    changeVacancyToShow(it)
                }
            )

        // Held in compositeDisposable, so clearMarkers and new bounds loads don't cancel it.
        compositeDisposable += d
    }

    private fun changeVacancyToShow(vacancy: DataVacancy) {
        vacancyToShow.postValue(vacancy)
    }

    fun onVacancyShow(vacancyId: Int) {
        // Marks the vacancy as visited on an IO thread and only prints errors; the card's flag
        // doesn't change because showVacancy took only the first visited value.
        compositeDisposable += Completable.fromAction { vacancyShowUseCase.invoke(vacancyId) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                }
            )
    }

    override fun getMapEvents(): SingleLiveEvent<Unit> {
        return cluster
    }

    override fun clearMarkers() {
        // Posting null hides the card through showVacancy, and the clear cancels any running
        // bounds load; points already in vacancyCache stay.
        vacancyToShow.postValue(null)
        boundsDisposables.clear()
    }

    fun moveCameraToPosition() {
        // Does nothing before any camera is saved or after a region change has reset it.
        cameraPosition?.let {
            cameraUpdate.value  =
                MapCameraUpdate(
                    it.latLng,
                    it.zoom
                )
        }
    }

    override fun getCompanyEvents(): ClusterItemStore<ClusterPoint> {
        return vacancyCache
    }

    fun loadVacanciesInternal(nearLeft: MelrivelLatLng, nearRight: MelrivelLatLng) {
        lastNearLeft = nearLeft
        lastNearRight = nearRight

        // Cancels the previous bounds request so an older response can't add points after a newer
        // one starts.
        boundsDisposables.clear()

        boundsDisposables += requestVacancies(
            from = nearLeft,
            to = nearRight
        )
            .flatMapCompletable(::onVacanciesLoad)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mapTracker.searchResultsMapScreenCanInteractTrace.stop()
            }
            .subscribeBy(
                onError = { throwable ->
                    throwable.printStackTrace()
                    errorData.postValue(throwable)
                },
                onComplete = {
                    cluster.value = Unit
                }
            )
    }

    /**
     * Wrapped in a Completable so the cluster event fires only after the items are stored and the
     * view reads a filled vacancyCache.
     */
    private fun onVacanciesLoad(vacancies: List<ClusterPoint>): Completable {
        return Completable.fromAction {
            vacancyCache.addItems(vacancies)
        }
    }

    fun refreshVacancies() {
        val newRegionId = getRegionId2()
        // Example: last region 5 and the subclass now returning 7 takes this branch; returning 5
        // again reloads the saved bounds instead.
        if (currentRegionId != newRegionId) {
            cameraPosition = null
            currentRegionId = newRegionId
            boundsDisposables.clear()
            vacancyCache.clear()
            // Fired right after clearing so the view drops the old region's markers at once.
            cluster.value = Unit
            // The storage lookup blocks, but on the IO scheduler; a failed lookup still moves the
            // camera, to DEFAULT_LAT_LNG at zoom 10.
            compositeDisposable += Single.create<MelrivelLatLng> { emitter ->
                // Region center, or the default point when the region has no usable coordinates
                val latLng = searchRepository().blockingGet().orElse(null)
                    ?.let { it.geoPoint }
                    ?.let { LatLngUtils.validatedLatLng(it.latitude, it.longitude) ?: DEFAULT_LAT_LNG }
                // Trace: no stored region or no geoPoint gives null and falls back to
                // DEFAULT_LAT_LNG here, a geoPoint that validatedLatLng rejects is replaced above,
                // and a valid one becomes the center.
                emitter.onSuccess(latLng ?: DEFAULT_LAT_LNG)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        cameraUpdate.postValue(
                            MapCameraUpdate(
                                DEFAULT_LAT_LNG, 10f
                            )
                        )
                    },
                    onSuccess = {
                        cameraUpdate.postValue(
                            MapCameraUpdate(
                                it, 10f
                            )
                        )
                    }
                )
        } else {
            // With no previous load there are no bounds to repeat, so the refresh ends here.
            val nearLeft = lastNearLeft ?: return
            val nearRight = lastNearRight ?: return
            boundsDisposables.clear()
            vacancyCache.clear()
            cluster.value = Unit
            // loadVacanciesInternal clears boundsDisposables again and stores the same bounds
            // back.
            loadVacanciesInternal(nearLeft, nearRight)
        }
    }

    override fun moveCamera(
        nearLeft: MelrivelLatLng,
        nearRight: MelrivelLatLng,
        cameraPosition: MelrivelCameraPosition
    ) {
        // Saved before loading so moveCameraToPosition can return to this view later.
        this.cameraPosition = cameraPosition
        loadVacanciesInternal(
            nearLeft,
            nearRight
        )
    }

    override fun getErrorEvent(): LiveData<MapCameraUpdate> = cameraUpdateLiveData

    override fun getSuccessEvent(): LiveData<MapCameraUpdate> = moveCameraEvent

    /** Keeps the vacancy that the card shows as the map's pending selection. */
    override fun showMarkerAt(position: Int) {
        // Stores only the position number that is passed in.
        pendingObject = position
    }

    override fun observeMapState(): LiveData<VacancyVisitedData?> {
        return showVacancy
    }
}
