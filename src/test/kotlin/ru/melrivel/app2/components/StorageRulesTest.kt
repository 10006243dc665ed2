/*
 * Checks the SharedPreferences-backed storages against one Robolectric preferences file named
 * "test". It covers OtherStorageImpl's defaults, its round trips of saved values and its fallback
 * on unreadable tag JSON, and NpsStorageImpl's stream of whether the NPS prompt should show. Each
 * test builds its storage over the file that setUp opened, and expects that file to start empty,
 * as the asserted defaults show. Reads and writes go through Rx Single and Completable calls that
 * the test blocks on, so each write lands before the next read.
 */
package ru.melrivel.app2.components

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.storage.nps.NpsStorageImpl
import ru.melrivel.app2.components.storage.other.OtherStorageImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageRulesTest {

    /**
     * Set in setUp before each test; both storages take it in their constructor.
     */
    private lateinit var sp: SharedPreferences

    @Before
    fun setUp() {
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    }

    @Test
    fun otherStorageDefaultsAndStoredValues() {
        val storage = OtherStorageImpl(sp)
        // region 3 until one is saved
        assertEquals(3L, storage.getRegionId().blockingGet())
        // blockingAwait makes the write finish before the read below, so the 1 read back is the
        // saved value and not the default 3.
        storage.saveRegionId(1L).blockingAwait()
        assertEquals(1L, storage.getRegionId().blockingGet())

        // -1 (never stored) gives an empty Optional
        assertNull(storage.getLastFeedScreenViewTime().blockingGet().value)
        storage.setLastFeedScreenViewTime(42L).blockingAwait()
        assertEquals(42L, storage.getLastFeedScreenViewTime().blockingGet().value)

        assertNull(storage.loadLastKnownPosition().blockingGet().value)

        // isFirstStart and setFirstStart are plain calls, not Rx, so the flag turns from true to
        // false at once.
        assertTrue(storage.isFirstStart())
        storage.setFirstStart()
        assertFalse(storage.isFirstStart())
    }

    @Test
    fun otherStorageUserTagsFallBackToEmptyList() {
        val storage = OtherStorageImpl(sp)
        assertEquals(emptyList<Any>(), storage.getUserTags())
        assertEquals("", storage.getUserTagsString().blockingGet())
        // malformed JSON: the Rx variant turns the error into an empty list
        storage.saveUserTags("{not json").blockingAwait()
        assertEquals(emptyList<Any>(), storage.getUserTagsList().blockingGet())
    }

    @Test
    fun npsStreamIsGatedByTheShownFlag() {
        val storage = NpsStorageImpl(sp)
        // test() subscribes before either write, so the observer sees the stored value first and
        // then the changes that the two setters cause.
        val observer = storage.subscribeNpsShouldBeShown().test()
        storage.setNpsShouldBeShown(true).blockingAwait()
        // The starting value is false because nothing is stored, the true comes from the setter
        // above, and the last false and the completion follow this call.
        storage.setNpsWasShown(true).blockingAwait()
        // current value first, then the gated values; completes once marked shown
        observer.assertValues(false, true, false).assertComplete()

        // already shown: completes at once without a value
        storage.subscribeNpsShouldBeShown().test().assertNoValues().assertComplete()
    }
}
