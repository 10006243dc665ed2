/*
 * Supplies location suggestions as an RxJava Single by passing this repository and the query to
 * LocationSuggestOnSubscribe. The repository holds a MapKit suggest session built from a combined
 * search manager. The companion object keeps geo-only suggest options and a whole-world bounding
 * box, shared by all instances.
 */
package ru.melrivel.app2.features.search.data.repository

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestType
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import locationsuggest.LocationSuggestOnSubscribe
import ru.melrivel.app2.features.search.domain.repository.LocationSuggestRepository
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

class LocationSuggestRepositoryMapKitImpl : LocationSuggestRepository {

    companion object {
        val suggestOptions = SuggestOptions().setSuggestTypes(SuggestType.GEO.value)
        val worldBoundingBox = BoundingBox(Point(-90.0, -180.0), Point(90.0, 180.0))
    }

    /**
     * The session is created on first access and then reused for every later call on this
     * instance.
     */
    val suggestSession by lazy {
        val searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED)
        return@lazy searchManager.createSuggestSession()
    }

    override fun suggest(
        query: String,
        lng: MelrivelLatLng?,
    ): Single<List<Address>> = SingleCreate(LocationSuggestOnSubscribe(this, query))
}
