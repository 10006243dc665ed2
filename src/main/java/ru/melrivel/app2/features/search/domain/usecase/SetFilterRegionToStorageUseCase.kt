/*
 * Saves the chosen filter city through region storage and returns the storage's Completable for
 * the caller to subscribe to.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Completable
import ru.melrivel.app2.shared.storage.region.FilterRegionStorage
import ru.melrivel.app2.features.search.domain.entity.filter.FilterCity

class SetFilterRegionToStorageUseCase(
    private val filterRegionStorage: FilterRegionStorage
) {
    operator fun invoke(filterCity: FilterCity): Completable {
        return filterRegionStorage.saveRegion(filterCity)
    }
}
