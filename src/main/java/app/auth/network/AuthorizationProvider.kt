package app.auth.network

import io.reactivex.Single as t_2
import app.network2.UserInfoApi
import app.yandex.YandexUserData

/**
 * Builds the OAuth authorization header from a raw token and fetches the user data.
 */
class AuthorizationProvider(
    val apiService: UserInfoApi
) : AuthorizationRequester {

    /**
     * The token is sent as "OAuth <token>", so callers pass it without the prefix.
     */
    override fun requestAuthorization(token: String): t_2<YandexUserData> =
        apiService.getUserInfo("OAuth $token")
}
