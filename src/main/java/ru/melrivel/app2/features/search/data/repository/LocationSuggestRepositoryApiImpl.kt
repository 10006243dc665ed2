/*
 * Turns a free-text address query into location suggestions. It wraps the query in a request,
 * calls the address suggest API and reduces each suggestion to its address text and an optional
 * geo point.
 */
package ru.melrivel.app2.features.search.data.repository

import locationsuggest.LocationSuggestInteractor
import app.network.api.AddressSuggestApi
import app.models.LocationSuggestData
import ru.melrivel.app2.components.models.DataGeoPoint
import io.reactivex.Single

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestRequest

class LocationSuggestRepositoryApiImpl(
    private val api: AddressSuggestApi
) : LocationSuggestInteractor {

    /**
     * A missing suggestion list becomes empty. A suggestion is dropped when its client value, with
     * null read as empty, equals its country, so text that is just the country is left out. With
     * no data the country is null, and the suggestion is kept.
     */
    override fun suggest(query: String): Single<List<LocationSuggestData>> =
        api.suggestAddress(
            BaseRequest(
                ApiV4AddressSuggestRequest(query)
            )
        ).map { baseResponse ->
            baseResponse.response.suggestions
                .orEmpty()
                .filterNot { it.clientValue.orEmpty() == it.data?.country }
                .map {
                    // The point is null when the data or its geo point is missing. The later
                    // distinct removes repeats by the equality of these mapped values.
                    LocationSuggestData(
                        address = it.clientValue.orEmpty(),
                        geoPoint = it.data?.geoPoint?.run {
                            DataGeoPoint(latitude, longitude)
                        }
                    )
                }
                .distinct()
        }
}
