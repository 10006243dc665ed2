/*
 * Saves the chosen search-filter region, then reports its region id to analytics as a user
 * property.
 */
package ru.melrivel.app2.shared.usecase.filter

import analytics3.AnalyticsTracker
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

/**
 * Обновляет текущий регион фильтра поиска.
 */
class SetFilterRegionToStorageUseCase(
    private val filterRepository: FilterRegionStorageRepository,
    private val analytics: AnalyticsTracker,
) {
    /**
     * @param city регион, который нужно сохранить.
     */
    suspend operator fun invoke(city: FilterCity) {
        // Awaiting the save first means the analytics property is set only if saving succeeded; a
        // failure throws here.
        filterRepository.saveRegion(city).await()

        analytics.setUserProperties(
            mapOf(
                "region_id" to city.regionId.toString(),
            ),
        )
    }
}
