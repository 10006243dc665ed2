/*
 * Retrofit interface that fetches user info as JSON, with the caller's token sent as the
 * Authorization header.
 */
package app.network2

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import app.yandex.YandexUserData

interface UserInfoApi {
    @GET("/info?format=json&with_openid_identity=false")
    fun getUserInfo(@Header("Authorization") token: String): Single<YandexUserData>
}
