/*
 * Starts each of the two push services through Robolectric and checks the notifications posted to
 * the shadow notification manager. Each test feeds one message to onMessageReceived and reads what
 * was posted; the first test also reads the message back from PushStorage in Koin. The class
 * prepares the device and backend once before all tests and closes the backend after them. Each
 * test ends by clearing PushStorage and stopping Koin, so the next test starts from an empty
 * store.
 */
package ru.melrivel.app2.features.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import messaging.PushMessage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import storage.PushStorage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.RuStorePushService
import com.google.firebase.messaging.RemoteMessage
import ru.melrivel.app2.components.services.google.push.FirebasePushService
import ru.melrivel.app2.testenv.AppBoot
import backend.StandInBackend

/** Push display (job 14): in the started app, a push the push service receives shows as a notification. */
@RunWith(RobolectricTestRunner::class)
class PushDisplayTest {

    /**
     * Reads every notification posted in this application through Robolectric's shadow of the
     * notification manager.
     */
    private fun shown() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aReceivedPushShowsANotification() {
        val service = Robolectric.buildService(RuStorePushService::class.java).create().get()
        // The data map carries title and message keys, which must become the notification's title
        // and text below.
        service.onMessageReceived(PushMessage("m1", mapOf("title" to "Interview tomorrow at 10", "message" to "Acme Anvils invites you")))

        val notification = shown().single()
        assertEquals("Interview tomorrow at 10", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Acme Anvils invites you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification must be posted on this channel id.
        assertEquals("channel_melrivel_ru", notification.channelId)
        // and it is kept for the in-app notifications list
        val kept = runBlocking { GlobalContext.get().get<PushStorage>().getNotificationsFlow().first() }
        // The stored titles serve as the failure message, showing what was kept instead.
        assertTrue(kept.map { it.data.title }.toString(), "Interview tomorrow at 10" in kept.map { it.data.title })
    }

    @Test
    fun aPushWithNeitherTitleNorTextShowsNothing() {
        val service = Robolectric.buildService(RuStorePushService::class.java).create().get()
        // The message has only a payload key, with neither title nor message, so no notification
        // is expected.
        service.onMessageReceived(PushMessage("m2", mapOf("payload" to "{}")))

        assertEquals(0, shown().size)
    }

    @Test
    fun aFirebasePushShowsANotification() {
        // a device has an ANDROID_ID; the service takes the notifications use case, which needs it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        // The Firebase message carries the same title and message keys as the other service's data
        // map.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "New vacancy").addData("message", "Welder in Tula").build())

        val notification = shown().single()
        assertEquals("New vacancy", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Welder in Tula", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @After
    fun stopAppKoin() {
        // The app's stores outlive the test in this JVM: the notifications screen's test expects only its own
        runBlocking { GlobalContext.get().get<PushStorage>().clear() }
        stopKoin()
    }

    companion object {
        /**
         * Set once in device before any test runs and closed in closeBackend after all of them.
         */
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
