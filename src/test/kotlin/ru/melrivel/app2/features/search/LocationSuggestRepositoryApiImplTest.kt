/*
 * Checks how LocationSuggestRepositoryApiImpl turns address suggestions into LocationSuggestData.
 * It uses an AddressSuggestApi that records the query it was sent and answers four rows: a bare
 * country row, the same street address twice, and a row with no text. The expected result shows
 * which rows survive and how missing text and points come through.
 */
package ru.melrivel.app2.features.search

import app.models.LocationSuggestData
import app.network.api.AddressSuggestApi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.DataGeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestion
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestionData
import ru.melrivel.app2.features.search.data.repository.LocationSuggestRepositoryApiImpl

class LocationSuggestRepositoryApiImplTest {

    /**
     * The same text fills all three text fields. Of the data fields, only the country and the geo
     * point are set.
     */
    private fun suggestion(text: String?, country: String?, point: ApiV4GeoPoint?) =
        ApiV4AddressSuggestion(text, text, text, ApiV4AddressSuggestionData(country, null, null, null, null, null, null, point))

    @Test
    fun countryRowsDropRepeatsMergeAndMissingPointsStayNull() {
        var asked: String? = null
        val api = object : AddressSuggestApi {
            override fun suggestAddress(request: BaseRequest<ApiV4AddressSuggestRequest>) =
                Single.just(
                    BaseResponse(
                        ApiV4AddressSuggestResponse(
                            listOf(
                                suggestion("Россия", "Россия", null),
                                suggestion("Москва, Тверская 1", "Россия", ApiV4GeoPoint(55.7, 37.6)),
                                suggestion("Москва, Тверская 1", "Россия", ApiV4GeoPoint(55.7, 37.6)),
                                suggestion(null, "Россия", null)
                            )
                        )
                    )
                ).also { asked = request.request.query }
        }

        val result = LocationSuggestRepositoryApiImpl(api).suggest("Тверская").blockingGet()

        // The typed text reaches the request's query unchanged.
        assertEquals("Тверская", asked)
        // The row whose text equals its country is absent, the repeated address appears once, and
        // the row with null text comes back as an empty string with a null point.
        assertEquals(
            listOf(
                LocationSuggestData("Москва, Тверская 1", DataGeoPoint(55.7, 37.6)),
                LocationSuggestData("", null)
            ),
            result
        )
    }
}
