/*
 * Passes through the saved region from the region storage repository as a Single of Optional, so
 * callers must handle an empty Optional as well as a present FilterCity.
 */
package ru.melrivel.app2.shared.usecase.filter

import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository

/**
 * Юзкейс, для того, чтобы получить сохранённый активный регион.
 */
class GetFilterRegionFromStorageUseCase(
    private val filterRegionStorageRepository: FilterRegionStorageRepository,
) {
    /**
     * The Single comes from getRegion unchanged, so scheduling and errors are left to the
     * repository and the subscriber.
     */
    operator fun invoke(): Single<Optional<FilterCity>> = filterRegionStorageRepository.getRegion()
}
