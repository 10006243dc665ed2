/*
 * Checks two senders of goals events against a GoalsApi that records every request list and
 * releases a one-shot latch on its first call. The first test feeds a GoalsRouterAnalytics tracker
 * a lowercase and an uppercase event and expects only the uppercase one to be sent. The second
 * builds AppsFlyerAnalyticsManager from interface proxies returning fixed answers and checks that
 * the sent params carry the user and manager ids.
 */
package ru.melrivel.app2.shared.analytics

import analytics.EventParams
import android.app.Application
import app.network.api.GoalsApi
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.goalsrouter.ApiGoalsRouterAnalyticsRequest
import ru.melrivel.app2.components.storage.auth.AuthStorage
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.analytics.AppsFlyerAnalyticsRepositoryImpl

/**
 * The backend tracker sends only events named in capitals, as the request the goals API takes; the screens' goals
 * events (AppsFlyerAnalyticsManager) carry the signed-in user and the stored AppsFlyer manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalsRouterAnalyticsTest {

    @Test
    fun onlyEventsWithoutLowercaseLettersAreSentToTheGoalsApi() {
        val sent = mutableListOf<ApiGoalsRouterAnalyticsRequest>()
        // The latch opens on the first send only. The send is a suspend call that may run off the
        // test thread, hence the synchronized access to sent.
        val latch = CountDownLatch(1)
        val api = object : GoalsApi {
            override suspend fun sendGoalsEvents(request: List<ApiGoalsRouterAnalyticsRequest>) {
                synchronized(sent) { sent += request }
                latch.countDown()
            }
        }
        // setUserProperties comes before the events, so they are logged with user properties set.
        val tracker = GoalsRouterAnalytics(EventParams.parameters, api)
        tracker.setUserProperties(mapOf("uuid" to "u-1"))

        tracker.logEvent("screen_open", linkedMapOf<String, Any>("screen" to "main"))
        tracker.logEvent("VACANCY_OPEN", linkedMapOf<String, Any>("vacancy_id" to 7))

        assertTrue(latch.await(5, TimeUnit.SECONDS))
        // The latch can't detect a second, unwanted send, so the extra 200 ms gives a wrongly sent
        // lowercase event time to show up in the list.
        Thread.sleep(200)
        assertEquals(listOf("VACANCY_OPEN"), synchronized(sent) { sent.map { it.eventId } })
    }

    @Test
    fun aScreensGoalsEventCarriesTheSignedInUserAndTheStoredManager() {
        val sent = mutableListOf<ApiGoalsRouterAnalyticsRequest>()
        val latch = CountDownLatch(1)
        val api = object : GoalsApi {
            override suspend fun sendGoalsEvents(request: List<ApiGoalsRouterAnalyticsRequest>) {
                synchronized(sent) { sent += request }
                latch.countDown()
            }
        }
        // User id 42 in the auth info is expected back in the params as the string "42".
        val auth = MutableLiveData(DataAuthInfo(42, DataApiV3Token("v3", 3600, "s"), "v4"))
        // The repository sends through the same recording api, so the latch and list catch the
        // manager's event.
        val manager = AppsFlyerAnalyticsManager(
            answering<AuthManager>(auth), answering<AuthStorage>(Single.just("manager-7")), AppsFlyerAnalyticsRepositoryImpl("af", api)
        )

        manager.sendInGoalsRouterEvents("start_splashScreen")

        assertTrue(latch.await(5, TimeUnit.SECONDS))
        // single() also asserts that exactly one request was sent.
        val params = synchronized(sent) { sent.single().params }
        assertEquals("42", params?.userId)
        assertEquals("manager-7", params?.managerId)
    }

    /**
     * Builds a proxy of interface T whose every method, including toString and equals, returns the
     * same answer object. It only works while the code under test calls methods whose return type
     * accepts that object; any other call fails with a ClassCastException.
     */
    private inline fun <reified T> answering(answer: Any): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer } as T
}
