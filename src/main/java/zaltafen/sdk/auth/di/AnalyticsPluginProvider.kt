/*
 * Builds a new ZaltaFenAnalyticsPlugin on each call. It resolves the client info provider, the
 * analytics settings and the platform info from GlobalDi, so those three must be registered before
 * this provider is invoked.
 */
package zaltafen.sdk.auth.di

import client.ClientInfoProvider
import settings.AnalyticsSettings
import platform.ClientPlatformInfo
import zaltafen.sdk.auth.analytics.ZaltaFenAnalyticsPlugin
import zaltafen.sdk.global.di.GlobalDi

internal object AnalyticsPluginProvider : () -> ZaltaFenAnalyticsPlugin {

    override fun invoke(): ZaltaFenAnalyticsPlugin {
        val clientInfoProvider: ClientInfoProvider = GlobalDi.resolve()
        val analyticsSettings: AnalyticsSettings = GlobalDi.resolve()
        val clientPlatformInfo: ClientPlatformInfo = GlobalDi.resolve()
        return ZaltaFenAnalyticsPlugin(
            clientInfoProvider = clientInfoProvider,
            analyticsSettings = analyticsSettings,
            clientPlatformInfo = clientPlatformInfo
        )
    }
}
