/*
 * Backs a map control that finds the device location and reports whether the map shows it. A click
 * requests the fine and coarse location permissions. If they are granted, it fetches one location
 * on an IO thread, stores it and publishes a camera update for it on the main thread. If they are
 * denied and no rationale should be shown, a one-shot event asks the UI to open permission
 * settings. Separately, each map position change is compared with the last fetched location at
 * four decimals, and a boolean LiveData is updated only when the match result flips. Every
 * subscription is added to the compositeDisposable inherited from CompositeDisposableViewModel.
 */
package ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location.DetectLocationViewModel
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.rxpermissions.PermissionRequester
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import app.crashreport.ErrorReporter
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.CompositeDisposableViewModel
import permissions.rx.PermissionState

class DetectLocationViewModelImpl(
    private val rxPermissions: PermissionRequester,
    private val locationService: RxLocationRequest,
    private val locationMapper: MelrivelCameraUpdateFactory,
    private val logger: ErrorReporter
) : CompositeDisposableViewModel(), DetectLocationViewModel {

    private val markerData: MutableLiveData<MelrivelCameraUpdate> = MutableLiveData()

    override fun getNewPosition(): LiveData<MelrivelCameraUpdate> = markerData

    private val showSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    override fun getShowPermissionSettingsRequest(): LiveData<Unit> = showSettingsEvent

    private val locationMatches: MutableLiveData<Boolean> = MutableLiveData()

    override fun isUserPositionLiveData(): LiveData<Boolean> = locationMatches

    /**
     * This is set only by a successful fetch. It stays null until then, so onLocationChange
     * compares against zero coordinates.
     */
    private var lastLocation: MelrivelLatLng? = null

    override fun onLocationChange(latLng: MelrivelLatLng) {
        // Example: a last location of (55.75583, 37.61730) and an incoming (55.75578, 37.61731)
        // both round to (55.7558, 37.6173), so matches is true.
        val previousLocation = lastLocation
        // Without a detected location the comparison is made against (0.0, 0.0)
        val matches = latLng.latitude.roundCoordinate() == (previousLocation?.latitude ?: 0.0).roundCoordinate() &&
                latLng.longitude.roundCoordinate() == (previousLocation?.longitude ?: 0.0).roundCoordinate()
        // Writing only on a change spares observers repeated identical values. The first call
        // always writes, because value starts as null and never equals a Boolean.
        if (matches != locationMatches.value) {
            locationMatches.value = matches
        }
    }

    override fun onDetectLocationClick() {
        // Each emitted PermissionState goes to performPermissionRequestResult. Stream errors are
        // only printed, so no location is fetched and no UI event fires.
        compositeDisposable.add(
            rxPermissions.ensureEachCombined(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = ::performPermissionRequestResult,
                    onError = { e -> e.printStackTrace() }
                )
        )
    }

    private fun performPermissionRequestResult(permission: PermissionState) {
        if (permission.granted) {
            // A failed fetch is reported and printed but leaves lastLocation and markerData
            // unchanged.
            compositeDisposable.add(
                locationService.getLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error ->
                            logger.logError(error, null)
                            error.printStackTrace()
                        },
                        onSuccess = { location ->
                            MelrivelLatLng(location.latitude, location.longitude).apply {
                                // The point is stored before it is published, so later
                                // onLocationChange calls compare against this newly fetched point.
                                lastLocation = this
                                // newLatLng turns the point into the camera update that the button
                                // animates the map to.
                                markerData.value = locationMapper.newLatLng(this)
                            }
                        }
                    )
            )
        } else {
            // A denial with no rationale to show sends the user to settings. A denial that still
            // allows a rationale does nothing here. postValue delivers the event through the main
            // thread.
            if (!permission.shouldShowRationale) {
                showSettingsEvent.postValue(Unit)
            }
        }
    }

    // Rounds a coordinate to four decimal places so nearby points compare as equal
    private fun Double.roundCoordinate(): Double {
        // Building from the decimal text rather than the raw double rounds the printed digits. For
        // example, 37.61735 becomes 37.6174 under HALF_UP.
        return BigDecimal(toString()).setScale(4, RoundingMode.HALF_UP).toDouble()
    }
}
