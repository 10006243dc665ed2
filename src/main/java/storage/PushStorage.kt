package storage

import kotlinx.coroutines.flow.Flow
import notification.PushNotification

/**
 * The received push notifications, kept on the device: saved as they arrive, marked read from the
 * notifications screen, and read back as a flow of the whole list.
 */
interface PushStorage {

    suspend fun savePushNotification(notification: PushNotification)

    suspend fun markPushNotificationRead(notificationId: Int)

    fun getNotificationsFlow(): Flow<List<PushNotification>>

    suspend fun clear()
}
