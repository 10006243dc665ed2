/*
 * Emits a Location built from the given geo point at once, then starts a current-location lookup
 * whose result is passed to findLocationAndSave.
 */
package ru.melrivel.app2.shared.scenarios

import android.location.Location
import geo.GeoPoint
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.rxkotlin.subscribeBy

class LocationOnSubscribe(
    private val geoPoint: GeoPoint,
    private val locationStorage: GetLocationScenario
) : SingleOnSubscribe<Location> {

    override fun subscribe(emitter: SingleEmitter<Location>) {
        val location = Location("locationA")
        location.latitude = geoPoint.latitude
        location.longitude = geoPoint.longitude
        emitter.onSuccess(location)
        // onSuccess has already fired, so this result never reaches the subscriber. Errors are
        // swallowed. Disposing the subscription cancels the lookup.
        val findLocationDisposable = locationStorage.locationUseCase.repository.getLocation().f()
            .flatMap(locationStorage::findLocationAndSave)
            .subscribeBy(onError = {})
        emitter.setDisposable(findLocationDisposable)
    }
}
