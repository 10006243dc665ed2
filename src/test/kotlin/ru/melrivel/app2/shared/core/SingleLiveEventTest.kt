package ru.melrivel.app2.shared.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/** One-shot events of the view models: each value reaches one observer, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    @Test
    fun eachValueIsDeliveredToOneObserverOnlyOnce() {
        val event = SingleLiveEvent<Int>()
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        event.observeForever { first += it }
        event.observeForever { second += it }

        event.value = 1
        event.value = 2

        // every value reaches exactly one of the observers
        assertEquals(listOf(1, 2), (first + second).sorted())
        // a late observer does not get the value already delivered
        val late = mutableListOf<Int>()
        event.observeForever { late += it }
        assertEquals(emptyList<Int>(), late)
    }
}
