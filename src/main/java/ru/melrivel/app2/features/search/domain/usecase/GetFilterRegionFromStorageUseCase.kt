/*
 * Exposes the stored filter region as an injectable use case by delegating straight to
 * FilterRegionStorageRepository; the Optional result is returned unchanged, so callers must handle
 * its empty case.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import java.util.Optional
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository

/**
 * Get region from filter storage
 * */
class GetFilterRegionFromStorageUseCase(
    private val filterRegionStorageRepository: FilterRegionStorageRepository
) {

    operator fun invoke(): Single<Optional<FilterCity>> {
        return filterRegionStorageRepository.getRegion()
    }
}
