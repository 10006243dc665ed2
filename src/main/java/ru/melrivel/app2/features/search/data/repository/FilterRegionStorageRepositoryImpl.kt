/*
 * Converts between FilterCity and the stored region record. Reading maps the storage's optional
 * region with mapToFilterCity. Saving copies the name, region id, subway flag and geo point into a
 * FilterCityStorage and returns the storage's Completable.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository
import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage
import ru.melrivel.app2.shared.storage.region.FilterRegionStorage

/**
 * Репозиторий для работы с хранилищем выбранного региона
 */
class FilterRegionStorageRepositoryImpl(
    private val filterRegionStorage: FilterRegionStorage
) : FilterRegionStorageRepository {

    override fun getRegion(): Single<Optional<FilterCity>> {
        return filterRegionStorage.getRegion()
            .map { it.mapToFilterCity() }
    }

    override fun saveRegion(filterCity: FilterCity): Completable {
        // Only these four fields are passed to storage, so no other FilterCity field is kept
        // across a save and a later getRegion.
        val cityStorage = FilterCityStorage(
            name = filterCity.name,
            regionId = filterCity.regionId,
            hasSubway = filterCity.hasSubway,
            geoPoint = filterCity.geoPoint
        )
        return filterRegionStorage.saveRegion(cityStorage)
    }
}
