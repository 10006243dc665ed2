/*
 * Resolves the map's starting location as an RxJava Single. It takes the region of the current
 * filter, looks it up synchronously inside subscribe and maps it to a lat/lng. If the lookup
 * fails, it falls back to a default.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.map.base

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.search.presentation.searchresult.map.v5.SearchResultMapFragmentViewModelImpl

class LocationSingleOnSubscribe(private val viewModel: SearchResultMapFragmentViewModelImpl) :
    SingleOnSubscribe<MelrivelLatLng> {

    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<MelrivelLatLng>) {
        // This may be null when the applied filter has no region; it is passed to getRegion
        // unchanged.
        val regionId = viewModel.getRegionId2()
        // The value is seeded with the default so that a failed lookup still has something to
        // emit.
        var latLng = BaseSearchResultMapFragmentViewModelImpl.DEFAULT_LAT_LNG
        try {
            // blockingGet holds the subscribing thread until the region arrives. A failure
            // surfaces here as an exception and is caught below.
            latLng = viewModel.searchRepository.getRegion(regionId)
                .map(RegionToLatLngMapper)
                .map(GeoPointToLatLngMapper)
                .blockingGet()

        } catch (th: Throwable) {
            // keeps the default location when the region can't be resolved
        }
        // Lookup errors never reach the emitter, which gets either the region's location or the
        // default.
        emitter.onSuccess(latLng)
    }
}
