/*
 * Declares a geocoding lookup by free-text query, by coordinates, or by both, returning one
 * DataSearchLocation asynchronously.
 */
package ru.melrivel.app2.shared.usecase.geocoder

import io.reactivex.Single
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

interface GeocoderUseCase {
    fun search(query: String? = null, point: ApiV4GeoPoint? = null): Single<DataSearchLocation>
}
