package ru.melrivel.app2.shared.storage.region

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage

/**
 * The Java FilterRegionStorage on the same stored region as the DataStore storage
 * (FilterRegionStorageImpl): getRegion reads the region stored at subscription time.
 */
class FilterRegionStorageRxImpl(
    private val storage: regionstorage.FilterRegionStorage
) : FilterRegionStorage {

    override fun getRegion(): Single<Optional<FilterCityStorage>> = rxSingle { storage.getRegion().first() }

    override fun saveRegion(data: FilterCityStorage): Completable = rxCompletable { storage.saveRegion(data) }
}
