/*
 * Base map view model that turns the location permission stream into LiveData and requests the
 * last known location whenever that LiveData reports true. It also exposes two camera-position
 * events for subclasses and the map fragment. The permission LiveData and the location mediator
 * are both created lazily, so no permission subscription or location request starts until they are
 * first used.
 */
package ru.melrivel.app2.features.search.presentation.map.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData

import io.reactivex.BackpressureStrategy

import locationdata.LocationProvider

import mapmodel.MapCameraPosition

import mapviewmodel.BaseMapFragmentViewModel

import schedulers.AppSchedulers

import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseMapFragmentViewModelImpl(
    permission: RxLocationPermission,
    private val locationProvider: LocationProvider
) : BaseViewModelImpl(), BaseMapFragmentViewModel {

    /**
     * Stream errors become false, so observers see "not granted" rather than a failed stream;
     * BUFFER keeps every emitted permission state.
     */
    override val locationPermissionGrantedAndSettingEnabled: LiveData<Boolean> by lazy {
        permission.observeGranted(true)
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(AppSchedulers.background)
            .onErrorReturn { false }
            .toLiveData()
    }

    // Requests the last known location each time the permission check passes
    private val lastKnownLocation: MediatorLiveData<MelrivelLatLng> by lazy {
        MediatorLiveData<MelrivelLatLng>().apply {
            val permissionLiveData = locationPermissionGrantedAndSettingEnabled
            this.addSource(permissionLiveData) {
                // Only a true value starts a request; false does nothing, so any previously posted
                // location stays in place.
                if (it!!) {
                    try {
                        locationProvider.locationClient().requestLastLocation { location ->
                            if (location != null) {
                                val latLng = MelrivelLatLng(location.latitude, location.longitude)
                                // postValue can be called from any thread, unlike setValue.
                                lastKnownLocation.postValue(latLng)
                            }
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException from the request goes to the shared error handler,
                        // and no location is posted.
                        errorHandler().handle(e, null)
                    }
                }
            }
        }
    }

    /**
     * Both events are created on first access, and the getters below return these same instances.
     */
    val animateTo: SingleLiveEvent<MapCameraPosition> by lazy { SingleLiveEvent() }
    val moveTo: SingleLiveEvent<MapCameraPosition> by lazy { SingleLiveEvent() }

    override fun getAnimateToEvent(): SingleLiveEvent<MapCameraPosition> {
        return animateTo
    }

    override fun getMoveToEvent(): SingleLiveEvent<MapCameraPosition> {
        return moveTo
    }
}
