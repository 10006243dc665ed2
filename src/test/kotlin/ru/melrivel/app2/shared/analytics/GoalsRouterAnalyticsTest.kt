package ru.melrivel.app2.shared.analytics

import analytics.EventParams
import android.app.Application
import app.network.api.GoalsApi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.apimodel.goalsrouter.ApiGoalsRouterAnalyticsRequest

/** The backend tracker sends only events named in capitals, as the request the goals API takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalsRouterAnalyticsTest {

    @Test
    fun onlyEventsWithoutLowercaseLettersAreSentToTheGoalsApi() {
        val sent = mutableListOf<ApiGoalsRouterAnalyticsRequest>()
        val latch = CountDownLatch(1)
        val api = object : GoalsApi {
            override suspend fun sendGoalsEvents(request: List<ApiGoalsRouterAnalyticsRequest>) {
                synchronized(sent) { sent += request }
                latch.countDown()
            }
        }
        val tracker = GoalsRouterAnalytics(EventParams.parameters, api)
        tracker.setUserProperties(mapOf("uuid" to "u-1"))

        tracker.logEvent("screen_open", linkedMapOf<String, Any>("screen" to "main"))
        tracker.logEvent("VACANCY_OPEN", linkedMapOf<String, Any>("vacancy_id" to 7))

        assertTrue(latch.await(5, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(listOf("VACANCY_OPEN"), synchronized(sent) { sent.map { it.eventId } })
    }
}
