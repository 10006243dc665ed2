/*
 * Turns the user's position into a search location. It picks either a stored coordinate or a fresh
 * device fix, then passes it to the geocoder. Fresh fixes are saved back to storage, so later
 * calls without the accuracy flag reuse them and skip the permission request.
 */
package ru.melrivel.app2.shared.scenarios

import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.location.CheckPermissionAndGetLocationUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase

class GetLocationScenario(
    private val otherStorageUseCase: OtherStorageUseCase,
    private val geocoderUseCase: GeocoderUseCase,
    private val checkPermissionAndGetLocationUseCase: CheckPermissionAndGetLocationUseCase
) {

    operator fun invoke(needAccurateGeoposition: Boolean = false)
        : Single<DataSearchLocation> =
        otherStorageUseCase.loadLastKnownPosition()
            .flatMap { lastKnownPosition ->
                // a fresh location is requested only when accuracy is needed (or none is stored)
                if (needAccurateGeoposition || !lastKnownPosition.isPresent) {
                    // Only latitude and longitude are kept from the Location; getLocation has
                    // already stored this same point.
                    getLocation().map { DataLatLng(it.latitude, it.longitude) }
                } else Single.just(lastKnownPosition.get())
            }
            .flatMap { location ->
                geocoderUseCase.search(point = ApiV4GeoPoint(location.lat, location.lon))
            }

    /**
     * defer calls the permission-and-location use case again for each subscriber. Only the first
     * emitted fix is used, and a stream that completes empty fails with NoSuchElementException.
     * The fix is emitted only after the save completes.
     */
    fun getLocation(): Single<Location> =
        // the permission request attaches its fragment and asks the host: main thread only
        Observable.defer<Location> { checkPermissionAndGetLocationUseCase() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .flatMap { location ->
                otherStorageUseCase.saveLastKnownPosition(DataLatLng(location.latitude, location.longitude))
                    .toSingle { location }
            }
}
