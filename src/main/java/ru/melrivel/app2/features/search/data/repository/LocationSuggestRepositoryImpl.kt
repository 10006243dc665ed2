/*
 * Turns the map SDK's callback-based suggest session into an RxJava Single of geographic
 * suggestions for a text query. A single suggest session is created on the first subscription and
 * reused for later queries. Each call registers its own listener, which maps an SDK error to a
 * RuntimeException and a response to success.
 */
package ru.melrivel.app2.features.search.data.repository

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import com.yandex.runtime.Error
import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.repository.LocationSuggestRepository

class LocationSuggestRepositoryImpl : LocationSuggestRepository {

    private val suggestSession by lazy {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED).createSuggestSession()
    }

    override fun getLocationSuggest(query: String): Single<List<SuggestItem>> = Single.create { emitter ->
        val suggestListener = object : SuggestSession.SuggestListener {
            override fun onError(error: Error) {
                emitter.onError(RuntimeException("Suggest session return error: $error"))
            }

            override fun onResponse(result: MutableList<SuggestItem>) {
                emitter.onSuccess(result)
            }
        }
        suggestSession.suggest(query, boundingBox, suggestOptions, suggestListener)
    }

    companion object {
        private val suggestOptions = SuggestOptions().setSuggestTypes(SuggestType.GEO.value)
        /**
         * Covers all latitudes and longitudes, so suggestions are not limited to an area around
         * the user.
         */
        private val boundingBox = BoundingBox(Point(-90.0, -180.0), Point(90.0, 180.0))
    }
}
