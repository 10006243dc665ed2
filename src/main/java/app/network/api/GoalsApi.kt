/*
 * Retrofit suspend endpoint that posts a list of goals analytics events as one JSON body.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.goalsrouter.ApiGoalsRouterAnalyticsRequest

interface GoalsApi {

    @POST("/goals/event.json")
    suspend fun sendGoalsEvents(@Body request: List<ApiGoalsRouterAnalyticsRequest>)
}
