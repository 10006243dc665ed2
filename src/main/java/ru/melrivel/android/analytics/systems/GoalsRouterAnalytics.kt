/*
 * Sends events to a goals router HTTP service through GoalsRouterClient, which is built once with
 * the base URL, the interceptors and the base logger. Each event's final parameters go out as a
 * one-element list.
 */
package ru.melrivel.android.analytics.systems

import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.melrivel.GoalsRouterClient
import ru.melrivel.android.analytics.systems.base.BaseAnalytic

class GoalsRouterAnalytics(
    baseUrl: String,
	eventCodes: Map<String, String>,
	contract: Map<String, List<String>>,
	interceptors: List<Interceptor> = listOf()
) : BaseAnalytic(eventCodes, contract) {

    private val routerService = GoalsRouterClient(
        baseUrl = baseUrl,
        interceptors = interceptors,
        logger = logger
    )

    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        super.sendEvent(eventName, params)
        val finallyParams = getFinallyParams(eventName, params)

		// The call is asynchronous. Responses are ignored, and failures are only logged and
		// printed, so sendEvent never reports them.
		routerService.api.value.send(listOf(finallyParams)).enqueue(object : Callback<Unit> {
			override fun onResponse(call: Call<Unit>, response: Response<Unit>) = Unit
			override fun onFailure(call: Call<Unit>, t: Throwable) {
				logger.log("GoalsRouter Analytic send error")
				t.printStackTrace()
			}
		})
	}

    companion object {
        const val THOUSAND = 1000
    }
}
