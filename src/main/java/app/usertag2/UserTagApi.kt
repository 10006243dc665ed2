/*
 * A Retrofit interface that POSTs a UserTagRequest as the body to settings.json and suspends until
 * a UserTagResponse arrives.
 */
package app.usertag2

import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequest
import ru.melrivel.android.abtest.service.usertag.models.UserTagResponse

interface UserTagApi {
    @POST("settings.json")
    suspend fun fetchUserTags(@Body request: UserTagRequest): UserTagResponse
}
