/*
 * Backs a location suggest list. Typed queries go to the interactor, and its results are observed
 * on the main thread. Picking an item converts its geo point into a MelrivelLatLng and publishes
 * it once through locationResult. A null initial query becomes an empty string.
 */
package ru.melrivel.app2.features.search.presentation.suggest.location

import suggestlocation.LocationSuggestViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import locationsuggest.LocationSuggestInteractor
import app.models.LocationSuggestData
import app.suggester.base.SuggestListViewModel
import io.reactivex.Single
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class LocationSuggestFragmentViewModelImpl(query: String?, lng: MelrivelLatLng?, val component: LocationSuggestInteractor) :
        SuggestListViewModel<LocationSuggestData>(), LocationSuggestViewModel {

    override val locationResult: SingleLiveEvent<MelrivelLatLng> by lazy { SingleLiveEvent<MelrivelLatLng>() }

    override val initialQuery: String = query.orEmpty()

    override fun loadSuggestions(query: String): Single<List<LocationSuggestData>> {
        return component.suggest(query).observeOn(AndroidSchedulers.mainThread())
    }

    override fun onDataSelected(data: Any?) {
        // The cast assumes the list only hands back LocationSuggestData items. An item without a
        // geo point publishes null.
        val locationSuggest = data as LocationSuggestData
        locationResult.value = locationSuggest.geoPoint?.let { MelrivelLatLng(it.latitude, it.longitude) }
    }
}
