package scheduling

import app.time2.Clock
import io.reactivex.Notification
import kotlinx.coroutines.runBlocking
import storage.OtherStorage

/**
 * Gets every signal of the push subscription call (NotificationsUseCaseImpl, on its io thread):
 * once the device's token went through, the time is stored, so that the start sends the token
 * again only when it is 30 days old (DataLoadViewModelImpl.updatePushToken).
 */
class NotificationsScheduler(private val storage: OtherStorage, private val clock: Clock) {

    fun schedule(signal: Notification<*>) {
        if (signal.isOnComplete) runBlocking { storage.setPushTokenLastUpdate(clock.timeMillis) }
    }
}
