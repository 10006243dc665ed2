/*
 * Fetches location suggestions for a text query from the location suggest repository as a Single
 * of MapKit SuggestItem values.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import androidx.annotation.MainThread
import com.yandex.mapkit.search.SuggestItem
import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.repository.LocationSuggestRepository

class GetLocationSuggestUseCase(
    private val locationRepository: LocationSuggestRepository
) {
    /**
     * Marked to be called on the main thread.
     */
    @MainThread
    operator fun invoke(query: String): Single<List<SuggestItem>> {
        return locationRepository.getLocationSuggest(query)
    }
}
