/*
 * Declares the Retrofit call that posts a user tag request and parses the reply into a user tag
 * response.
 */
package ru.melrivel.android.abtest.service.usertag.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequest
import ru.melrivel.android.abtest.service.usertag.models.UserTagResponse

internal interface UserTagApi {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host, dropping any
     * path the base URL carries.
     */
    @POST("/v4/settings.json")
    fun getUserTags(@Body request: UserTagRequest): Call<UserTagResponse>
}
