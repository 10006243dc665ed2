package status.store

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus

/**
 * DataLoadStatusStoreImpl: the start's load statuses are replayed to a late reader (AppActivity's
 * splash checks them), the oldest dropped once every status kind is held, and reset clears them.
 */
class DataLoadStatusStoreImplTest {

    @Test
    fun replaysPostedStatusesDropsTheOldestAndResets() {
        val store = DataLoadStatusStoreImpl()
        store.postStatus(DataLoadStatus.START_LOAD)
        store.postStatus(DataLoadStatus.FINISH_LOAD)
        assertEquals(listOf(DataLoadStatus.START_LOAD, DataLoadStatus.FINISH_LOAD), store.statusFlow().replayCache)

        repeat(DataLoadStatus.values().size) { store.postStatus(DataLoadStatus.AB_TEST_LOADED) }
        assertEquals(List(DataLoadStatus.values().size) { DataLoadStatus.AB_TEST_LOADED }, store.statusFlow().replayCache)

        store.resetStatus()
        assertEquals(emptyList<Any>(), store.statusFlow().replayCache)
    }
}
