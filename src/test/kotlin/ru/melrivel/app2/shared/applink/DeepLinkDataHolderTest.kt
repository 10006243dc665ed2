/*
 * Feeds links into a DeepLinkDataHolder and records, per observeForever observer, what each one
 * receives, to check that a link reaches only one of them.
 */
package ru.melrivel.app2.shared.applink

import android.app.Application
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A deep link is handled once: by the observer present, or by the first one that comes later. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkDataHolderTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty holder.
     */
    private val holder = DeepLinkDataHolder()

    private fun observer(into: MutableList<DeepLinkData>) = Observer<DeepLinkData> { into += it }

    @Test
    fun pendingLinkGoesToTheFirstObserverOnly() {
        // The link is set before anyone observes, so it has to wait in the holder.
        holder.update(FavoriteLinkData.INSTANCE)
        val first = mutableListOf<DeepLinkData>()
        val second = mutableListOf<DeepLinkData>()
        holder.data.observeForever(observer(first))
        // Registered after the first observer has already taken the link, so it must get nothing.
        holder.data.observeForever(observer(second))

        assertEquals(listOf<DeepLinkData>(FavoriteLinkData.INSTANCE), first)
        assertEquals(emptyList<DeepLinkData>(), second)
    }

    @Test
    fun linkDeliveredToAnActiveObserverIsNotReplayed() {
        val first = mutableListOf<DeepLinkData>()
        holder.data.observeForever(observer(first))
        // The update arrives while an observer is active and is consumed at once.
        holder.update(MainLinkData.INSTANCE)
        val later = mutableListOf<DeepLinkData>()
        holder.data.observeForever(observer(later))

        assertEquals(listOf<DeepLinkData>(MainLinkData.INSTANCE), first)
        assertEquals(emptyList<DeepLinkData>(), later)
    }
}
