/*
 * Builds each storage on a fresh preferences DataStore in a temporary folder, so every test starts
 * empty. The tests then check default values and which saves leave the stored value unchanged.
 */
package ru.melrivel.app2.shared.storage

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import ru.melrivel.app2.shared.storage.other.OtherStorageImpl
import ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorageImpl

/** The DataStore storages that storageModule binds: defaults and what a save may not overwrite. */
class DataStoreStoragesTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The file is named after the storage and lives in the rule's folder, which is removed after
     * each test.
     */
    private fun dataStore(name: String) = PreferenceDataStoreFactory.create(
        produceFile = { File(folder.root, "$name.preferences_pb") }
    )

    @Test
    fun melrivelRuIdIsNotOverwrittenByANullOrEmptyId() {
        val storage = MelrivelRuIdStorageImpl(dataStore("MelrivelRuStorage"))
        // Nothing saved yet reads as an empty string.
        assertEquals("", storage.getMelrivelRuId().blockingGet())

        storage.saveId("abc").blockingAwait()
        // The null and empty saves complete without error but leave abc in place.
        storage.saveId(null).blockingAwait()
        storage.saveId("").blockingAwait()

        assertEquals("abc", storage.getMelrivelRuId().blockingGet())
    }

    @Test
    fun otherStorageDefaultsAndUnsetForceUpdateVersion() = runBlocking {
        val storage = OtherStorageImpl(dataStore("OtherStorage"))
        // Region defaults to 3 through both the plain getter and the Rx one.
        assertEquals(3L, storage.getRegionId())
        assertEquals(3L, storage.observeRegionId().blockingGet())

        storage.setAppForceUpdateVersion(5)
        // Setting null after 5 clears the value, so here, unlike the id above, a null write does
        // overwrite.
        storage.setAppForceUpdateVersion(null)
        assertNull(storage.getAppForceUpdateVersion())
    }
}
