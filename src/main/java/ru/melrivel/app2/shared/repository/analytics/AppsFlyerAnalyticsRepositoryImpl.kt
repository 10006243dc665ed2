/*
 * Returns a fixed AppsFlyer ID and sends batches of analytics events to the goals API. The send is
 * wrapped in rxCompletable, which runs it on each subscription. The Completable errors if the
 * conversion or the API call throws.
 */
package ru.melrivel.app2.shared.repository.analytics

import app.network.api.GoalsApi
import com.google.gson.Gson
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import ru.melrivel.app2.components.network.apimodel.goalsrouter.ApiGoalsRouterAnalyticsRequest

class AppsFlyerAnalyticsRepositoryImpl(
    private val appsFlyerId: String,
    private val goalsApi: GoalsApi
) : AppsFlyerAnalyticsRepository {

    override fun getAppsFlyerId(): String = appsFlyerId

    // Each event map becomes the goals request through JSON, as GoalsRouterAnalytics does.
    override fun sendEventGoalsAnalytics(events: List<Map<String, *>>): Completable = rxCompletable {
        // A single Gson instance serves the whole batch.
        val gson = Gson()
        goalsApi.sendGoalsEvents(events.map { gson.fromJson(gson.toJson(it), ApiGoalsRouterAnalyticsRequest::class.java) })
    }
}
