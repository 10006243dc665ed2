/*
 * Builds a ConfigFetcher from GlobalDi's OkHttpClient and AnalyticsSettings, so both must be
 * resolvable first.
 */
package zaltafen.sdk.global.di

import analytics.AnalyticsSettings
import connector.ConfigFetcher
import okhttp3.OkHttpClient

internal object OkHttpConnectorProvider : () -> ConfigFetcher by {
    ConfigFetcher(
        GlobalDi.get<OkHttpClient>(),
        GlobalDi.get<AnalyticsSettings>(),
    )
}
