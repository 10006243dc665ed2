package ru.melrivel.app2.shared.storage.region

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage
import java.util.Optional
import regionstorage.FilterRegionStorage as RegionStore

/**
 * The Java (Rx) FilterRegionStorage on the region store that FilterRegionStorageImpl keeps in the
 * "RegionFilter" DataStore: the region read now, and saved in the same place.
 */
class FilterRegionStorageRxImpl(private val store: RegionStore) : FilterRegionStorage {

    override fun getRegion(): Single<Optional<FilterCityStorage>> = rxSingle { store.getRegion().first() }

    override fun saveRegion(data: FilterCityStorage): Completable = rxCompletable { store.saveRegion(data) }
}
