package regionstorage

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage
import java.util.Optional

/**
 * The DataStore-backed storage of the region chosen in the filter
 * (ru.melrivel.app2.shared.storage.region.FilterRegionStorageImpl).
 */
interface FilterRegionStorage {

    /** The stored region on every change; empty when none is stored. */
    fun getRegion(): Flow<Optional<FilterCityStorage>>

    suspend fun saveRegion(region: FilterCityStorage)
}
