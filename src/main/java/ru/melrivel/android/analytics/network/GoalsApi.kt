package ru.melrivel.android.analytics.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoint that posts a list of event maps as one JSON array body.
 */
internal interface GoalsApi {

    @POST("/goals/event.json")
    fun sendEvent(@Body request: List<Map<String, Any>>): Call<Unit>
}
