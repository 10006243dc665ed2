package ru.melrivel.app2.shared.usecase.site

import siterepository.SiteRepository

/**
 * Сценарий для получения корневого url сайта.
 *
 * @property siteRepository репозиторий данных сайта.
 */
class GetSiteUrlUseCase(
    private val siteRepository: SiteRepository
) {

    suspend operator fun invoke(): String = siteRepository.getRecordDetailsByName()
        ?.let { "https://${it.v3Url}/" }
        ?: DEFAULT_URL

    private companion object {

        /**
         * Url, используемый по умолчанию.
         */
        const val DEFAULT_URL = "https://www.melrivel.ru/"
    }
}
