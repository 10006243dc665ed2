/*
 * Builds the notifications view model on a storage whose flow is a MutableStateFlow, plus a
 * repository that does nothing. The test records the ids of every list the LiveData emits. Idling
 * the main looper lets each emission reach the observer before the latest list is checked.
 */
package ru.melrivel.app2.features.notifications

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import notification.PushNotification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.features.notifications.data.NotificationsRepository
import ru.melrivel.app2.features.notifications.data.NotificationsStorage
import ru.melrivel.app2.features.notifications.data.NotificationsStorageProvider
import ru.melrivel.app2.features.notifications.presentation.NotificationsFragmentViewModelImpl

/** In-app notifications (job 14): the stored list is shown newest first and follows the storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsListTest {

    /**
     * Each push carries an empty message data map, since only id and timestamp matter to the
     * ordering.
     */
    private fun push(id: Int, timestamp: Long) = PushNotification(id, PushMessageData(emptyMap()), timestamp)

    @Test
    fun listIsNewestFirstAndFollowsEveryStorageChange() {
        val stored = MutableStateFlow(listOf(push(1, 100), push(2, 300), push(3, 200)))
        val viewModel = NotificationsFragmentViewModelImpl(
            object : NotificationsStorageProvider {
                override val storage = object : NotificationsStorage {
                    override val storageFlow = stored
                }
            },
            object : NotificationsRepository {
                override suspend fun markAsRead(id: Int) = Unit
            }
        )
        val shown = mutableListOf<List<Int>>()
        viewModel.notifications.observeForever { list -> shown += list.map { it.id } }
        shadowOf(Looper.getMainLooper()).idle()
        // Timestamps 300, 200 and 100 give ids 2, 3, 1.
        assertEquals(listOf(2, 3, 1), shown.last())

        // Adding id 4 at timestamp 250 puts it between 300 and 200, giving 2, 4, 3, 1.
        stored.value = stored.value + push(4, 250)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2, 4, 3, 1), shown.last())
    }
}
