/*
 * Thin use case that forwards a Yandex token to the repository and returns its Single with no
 * added logic.
 */
package ru.melrivel.app2.shared.socialauth.yandex.usecase

import io.reactivex.Single
import ru.melrivel.app2.shared.socialauth.yandex.models.YandexUserData
import ru.melrivel.app2.shared.socialauth.yandex.repository.YandexRepository

class GetYandexDataUseCase(private val yandexRepository: YandexRepository) {
    operator fun invoke(token: String): Single<YandexUserData> = yandexRepository.getAuthDataYandex(token)
}
