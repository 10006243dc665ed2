package app.auth.network

import app.yandex.YandexUserData
import io.reactivex.Single

/** Requests the Yandex user's data with an OAuth token. */
interface AuthorizationRequester {
    fun requestAuthorization(token: String): Single<YandexUserData>
}
