/*
 * Implements geocoding by sending the query and point to GeocoderRepository, then turning the
 * response into a DataSearchLocation through two mappers in sequence.
 */
package ru.melrivel.app2.shared.usecase.geocoder

import io.reactivex.Single
import geocoderresponse.GeoCoderResponseMapper
import geocoderlocation.GeocoderSearchLocationMapper
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderRequest
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.shared.repository.geocoder.GeocoderRepository
import ru.melrivel.app2.shared.storage.other.OtherStorage

class GeocoderUseCaseImpl(
    private val repo: GeocoderRepository,
    private val otherRepo: OtherStorage
) : GeocoderUseCase {

    /**
     * The first mapper converts the raw response synchronously, while the second runs through
     * flatMap, so it yields its own Single and is handed this use case as a GeocoderUseCase.
     */
    override fun search(query: String?, point: ApiV4GeoPoint?): Single<DataSearchLocation> = repo.geoCoder(
        ApiV4GeoCoderRequest(
            query,
            point
        )
    )
        .map(GeoCoderResponseMapper())
        .flatMap(GeocoderSearchLocationMapper(this))
}
