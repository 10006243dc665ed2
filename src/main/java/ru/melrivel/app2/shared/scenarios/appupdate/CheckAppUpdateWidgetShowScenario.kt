/*
 * Decides whether one of three app-update prompts should be shown. A check first returns false for
 * every widget type within seven days of the stored last-closed time, or when no build number is
 * available. The banner and screen then compare a version derived from the build number with a
 * remote count, while the non-closable screen compares the raw build number with a remote
 * force-update build.
 */
package ru.melrivel.app2.shared.scenarios.appupdate

import build.BuildNumberProvider

import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget

import app.time2.Clock

import storage.OtherStorage as AppUpdateRepository
import storage.OtherStorage as AppVersionSource
import storage.OtherStorage as ConfigRepository

class CheckAppUpdateWidgetShowScenario(
    private val appUpdateRepository: AppUpdateRepository,
    private val timeProvider: Clock,
    private val configRepository: ConfigRepository,
    private val versionSource: AppVersionSource,
    private val buildNumberProvider: BuildNumberProvider
) {

    companion object {

        private val APP_VERSION_DIFF_FOR_BANNER = 1
        private val APP_VERSION_FOR_SCREEN = 2021059801
        /**
         * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
         */
        private const val UPDATE_WIDGET_TIMEOUT_MS = 7L * 24 * 60 * 60 * 1000
    }

    suspend operator fun invoke(widget: AppUpdateWidget): Boolean {
        val lastCheckTimestamp = appUpdateRepository.getAppUpdateLastClosedTime()
        // If the prompt was closed at time T, this returns false up to and including T +
        // 604,800,000 ms.
        if (timeProvider.getTimeMillis() - UPDATE_WIDGET_TIMEOUT_MS <= lastCheckTimestamp) {
            return false
        }

        val buildNumber = buildNumberProvider.getBuildNumber()
        if (buildNumber == null) {
            return false
        }

        // версия приложения, отсчитанная от базового номера сборки
        val appVersion = buildNumber / 100 - 20210598

        return when (widget) {
            AppUpdateWidget.BANNER -> checkBannerShow(appVersion)
            AppUpdateWidget.SCREEN -> checkScreenShow(appVersion)
            AppUpdateWidget.NON_CLOSABLE_SCREEN -> checkNonClosableScreenShow(buildNumber)
        }
    }

    private suspend fun checkBannerShow(
        appVersion: Int
    ): Boolean {
        //если значение не вернулось, баннер не показываем.
        val maxVersionForShowBanner = versionSource.getAppUpdateVersionCount() ?: return false
        // The banner passes only for versions from 1 up to, but not including, the remote count,
        // while checkScreenShow needs at least that count, so one version never passes both
        // checks.
        return appVersion >= APP_VERSION_DIFF_FOR_BANNER && appVersion < maxVersionForShowBanner
    }

    private suspend fun checkScreenShow(
        appVersion: Int
    ): Boolean {
        //если значение не вернулось, экран не показываем.
        val minVersionForShowBanner = versionSource.getAppUpdateVersionCount() ?: return false
        return appVersion >= minVersionForShowBanner
    }

    private suspend fun checkNonClosableScreenShow(
        buildNumber: Int
    ): Boolean {
        val minVersionTemp = configRepository.getAppForceUpdateVersion()
        // The remote value is the lowest build that may still run: only an installed build below
        // it is forced to update.
        return if (minVersionTemp == null) false else minVersionTemp > buildNumber
    }
}
