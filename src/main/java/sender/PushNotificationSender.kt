package sender

import notification.PushNotification
import storage.PushStorage

/**
 * Hands a shown push notification on to the in-app notifications list: it is stored where the
 * notifications screen reads them.
 */
class PushNotificationSender(private val pushStorage: PushStorage) {

    suspend fun send(notification: PushNotification) = pushStorage.savePushNotification(notification)
}
