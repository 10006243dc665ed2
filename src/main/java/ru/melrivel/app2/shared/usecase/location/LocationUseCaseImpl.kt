/*
 * Implements LocationUseCase by forwarding region lookups to the location repository and moving
 * subscription onto the RxJava IO scheduler. One call resolves coordinates to a region, and the
 * other fetches a region by id inside a base response.
 */
package ru.melrivel.app2.shared.usecase.location

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region
import ru.melrivel.app2.shared.repository.location.LocationRepository

class LocationUseCaseImpl(private val repository: LocationRepository): LocationUseCase {
    override fun getCurrentLocation(
        latitude: Double,
        longitude: Double,
    ): Single<ApiV3Region> {
        // subscribeOn starts the repository's upstream work on an IO thread, and callers still
        // choose their own observeOn.
        return repository.getCurrentLocation(latitude, longitude).subscribeOn(Schedulers.io())
    }

    override fun getFullLocation(id: Long): Single<ApiV3BaseResponse<ApiV3Region>> {
        return repository.getFullLocation(id).subscribeOn(Schedulers.io())
    }
}
