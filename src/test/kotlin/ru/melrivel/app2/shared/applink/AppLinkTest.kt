package ru.melrivel.app2.shared.applink

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import messaging.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.RuStorePushService
import ru.melrivel.app2.app.activity.ui.AppActivity
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity

/**
 * Links and push taps (job 1): a push naming a vacancy shows a notification; its tap is the app's link
 * (rabotaru://melrivel.ru/vacancy/<id>), which Android hands to the activity whose filter takes it; the
 * link goes through the splash's dispatch to the main screen, which opens that vacancy.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest : AppTest() {

    @Test
    fun aPushTapOpensTheVacancyItNames() {
        // a returning user: a first start has gone past the onboarding
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(RuStorePushService::class.java).create().get().onMessageReceived(
            PushMessage("v7", mapOf("title" to "A vacancy for you", "message" to "Have a look", "payload" to """{"type":"vacancy","id":"7"}"""))
        )
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "A vacancy for you" }
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Uri.parse("rabotaru://melrivel.ru/vacancy/7"), tap.data)

        val target = checkNotNull(app.packageManager.resolveActivity(tap, 0)) { "no activity takes $tap" }
        assertEquals(AppActivity::class.java.name, target.activityInfo.name)
        Robolectric.buildActivity(AppActivity::class.java, Intent(tap).setClassName(app, target.activityInfo.name)).setup()

        val vacancy = AppBoot.waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == VacancyActivity::class.java.name }
        }
        assertEquals("7", vacancy.getStringExtra("target_vacancy_id"))
    }
}
