/*
 * Implements the Yandex repository by handing each lookup to the injected cloud service.
 */
package ru.melrivel.app2.shared.socialauth.yandex.repository

import io.reactivex.Single
import ru.melrivel.app2.shared.socialauth.yandex.models.YandexUserData
import ru.melrivel.app2.shared.socialauth.yandex.service.YandexCloudService

class YandexRepositoryImpl(
    private val yandexCloudService: YandexCloudService
) : YandexRepository {
    /**
     * The token gets an "OAuth " prefix here, so callers must pass it without one.
     */
    override fun getAuthDataYandex(token: String): Single<YandexUserData> =
        yandexCloudService.getAuthDataYandex("OAuth $token")

    companion object
}
