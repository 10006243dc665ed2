/*
 * Fetches user data from UserInfoApi, passing the token prefixed with "OAuth " and returning its
 * Single unchanged.
 */
package app.auth.network

import io.reactivex.Single
import app.network2.UserInfoApi
import app.yandex.YandexUserData

class AuthorizationProvider(
    val apiService: UserInfoApi
) : AuthorizationRequester {

    override fun requestAuthorization(token: String): Single<YandexUserData> =
        apiService.getUserInfo("OAuth $token")
}
