/*
 * Wires the region storage stack by hand: DataStore into FilterRegionStorageImpl, then its Rx
 * wrapper, then the repository. Reads go through GetFilterRegionFromStorageUseCase, which answers
 * with an Optional. An empty store reads as an absent value, and a saved FilterCity comes back
 * equal once the save has completed.
 */
package ru.melrivel.app2.shared.storage

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.data.repository.FilterRegionStorageRepositoryImpl
import ru.melrivel.app2.shared.storage.region.FilterRegionStorageImpl
import ru.melrivel.app2.shared.storage.region.FilterRegionStorageRxImpl
import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase

/** The search filter's region kept on the device, as repositoryModule and storageModule bind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterRegionStorageTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun nothingIsReadBeforeASaveThenTheSavedRegion() {
        val dataStore = PreferenceDataStoreFactory.create(
            produceFile = { File(folder.root, "RegionFilter.preferences_pb") }
        )
        // The layers nest in the order the modules bind them; the use case only sees the
        // repository.
        val repository = FilterRegionStorageRepositoryImpl(FilterRegionStorageRxImpl(FilterRegionStorageImpl(dataStore)))
        val getRegion = GetFilterRegionFromStorageUseCase(repository)
        // Before any save, the Single still emits, with an empty Optional rather than an error.
        assertFalse(getRegion().blockingGet().isPresent)

        val city = FilterCity("Kazan", 88, false, DataGeoPoint(55.79, 49.12))
        // blockingAwait ensures the write has finished before the read below.
        repository.saveRegion(city).blockingAwait()

        // Equality covers name, id, flag and coordinates, so all four survive the round trip.
        assertEquals(city, getRegion().blockingGet().get())
    }
}
