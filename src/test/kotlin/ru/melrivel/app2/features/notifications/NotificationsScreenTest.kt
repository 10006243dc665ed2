package ru.melrivel.app2.features.notifications

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import notification.PushNotification
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.features.notifications.ui.NotificationsFragment
import ru.melrivel.app2.features.search.results.runLaidOut
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import storage.PushStorage
import java.time.Duration

/**
 * Notifications (job 14): the app, started as on a device, opens its notifications screen by the
 * global action, and the screen lists the push notification the app has stored; its main screen's
 * notifications tab lists the backend's feed. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.notifications"])
class NotificationsScreenTest : AppTest() {

    @Test
    fun theScreenListsTheStoredNotifications() {
        // A first start ends on the search screen, a returning user's (onboarding seen) on the main screen
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val data = PushMessageData(mapOf("title" to "New vacancies for you", "message" to "3 new vacancies", "type" to "company_vacancies"))
        runBlocking { GlobalContext.get().get<PushStorage>().savePushNotification(PushNotification(7, data, System.currentTimeMillis())) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(MainFragmentGraphDirections.actionGlobalNotifications())
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 15_000
        while ("New vacancies for you" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val list = host.childFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler_notifications)
            shown = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
            Thread.sleep(20)
        }
        // other tests in this JVM may have stored notifications of their own
        assertTrue("${AppBoot.screens(activity)} $shown", "New vacancies for you" in shown)
    }

    /**
     * The main screen's notifications tab (crown_club) of a signed-in user lists the feed the backend makes of
     * its responses (v3 feed/{user}): the interview invitation and the refusal, not the response still unanswered.
     */
    @Test
    fun theNotificationsTabListsTheFeed() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        AppBoot.runUntil(main, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }

        main.findViewById<View>(R.id.crown_club).performClick()
        val (invited, refused, unanswered) = listOf("interview", "rejected", "incoming")
            .map { s -> backend.responds.responses.first { it.status == s }.let { "${it.messages.last().text} «${it.title}»" } }
        runLaidOut(main, backend) { refused in AppBoot.texts(main.findViewById(R.id.recycler_notifications)) }
        val shown = AppBoot.texts(main.findViewById(R.id.recycler_notifications))
        assertEquals(listOf(invited, refused), shown.filter { it == invited || it == refused || it == unanswered })
        assertTrue(backend.requests.toString(), "GET /api/v3/feed/42" in backend.requests)
    }
}
