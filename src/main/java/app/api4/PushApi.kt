/*
 * Retrofit interface for two POST calls: one registers a device, the other pushes a session with
 * the device token sent as a header.
 */
package app.api4

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.melrivel.android.prirazo.RegisterRequest
import ru.melrivel.android.prirazo.RegisterResponse
import ru.melrivel.android.prirazo.SessionRequest
import ru.melrivel.android.prirazo.SessionResponse

interface PushApi {

    @POST("device/register")
    suspend fun registerDevice(@Body body: RegisterRequest): RegisterResponse

    /**
     * The token travels as the device-token HTTP header, not inside the SessionRequest body.
     */
    @POST("session/push")
    suspend fun pushSession(@Body body: SessionRequest, @Header("device-token") deviceToken: String): SessionResponse
}
