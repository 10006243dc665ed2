/*
 * Returns the AppsFlyer identifier by delegating synchronously to AppsFlyerAnalyticsRepository,
 * with no caching or thread switching here.
 */
package ru.melrivel.app2.shared.usecase.getappsflyerid

import ru.melrivel.app2.shared.repository.analytics.AppsFlyerAnalyticsRepository

class GetAppsFlyerIdUseCase(private val appsFlyerAnalyticsRepository: AppsFlyerAnalyticsRepository) {
    operator fun invoke() : String = appsFlyerAnalyticsRepository.getAppsFlyerId()
}
