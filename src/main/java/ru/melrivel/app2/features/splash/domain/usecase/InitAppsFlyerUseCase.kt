/*
 * Starts AppsFlyer analytics with the key from GetAppsFlyerKeyUseCase, fetching the key again on
 * every call.
 */
package ru.melrivel.app2.features.splash.domain.usecase

import ru.melrivel.android.analytics.systems.AppsFlyerAnalytics
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppsFlyerKeyUseCase

class InitAppsFlyerUseCase(
    private val appsFlyerAnalytics: AppsFlyerAnalytics,
    private val getAppsFlyerKeyUseCase: GetAppsFlyerKeyUseCase
) {

    operator fun invoke() {
        appsFlyerAnalytics.initialize(getAppsFlyerKeyUseCase())
    }
}
