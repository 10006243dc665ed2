/*
 * Assembles a new AuthConfigStore on each call. It wraps a fixed remote config address and the
 * resolved ConfigFetcher in a RemoteConfigRepository, then hands that repository to the store
 * along with the analytics plugin, SharedPreferences and Context. Every dependency comes from
 * GlobalDi, so this provider only works once those are registered.
 */
package zaltafen.sdk.auth.di

import android.content.Context
import android.content.SharedPreferences
import fetcher.ConfigFetcher
import remote.RemoteConfigRepository
import store.AuthConfigStore
import zaltafen.sdk.auth.analytics.ZaltaFenAnalyticsPlugin
import zaltafen.sdk.global.di.GlobalDi
import java.net.URL

internal object ConfigRepositoryProvider : () -> AuthConfigStore {

    override fun invoke(): AuthConfigStore {
        return getConfig()
    }

    /**
     * GlobalDi must already hold a ConfigFetcher, Context, ZaltaFenAnalyticsPlugin and
     * SharedPreferences, or resolution here fails.
     */
    private fun getConfig(): AuthConfigStore {
        // Creating a URL does not touch the network; fetching is left to the repository's
        // ConfigFetcher.
        val remoteConfigUrl = URL("https://id.sber.ru/mobile/config.json")

        val configFetcher: ConfigFetcher = GlobalDi.resolve()

        // The URL is passed by position while the fetcher is named, so keep the URL as the first
        // argument.
        val configRepository = RemoteConfigRepository(
            remoteConfigUrl,
            configFetcher = configFetcher
        )

        val context: Context = GlobalDi.resolve()

        val analyticsPlugin: ZaltaFenAnalyticsPlugin = GlobalDi.resolve()

        val sharedPreferences: SharedPreferences = GlobalDi.resolve()

        return AuthConfigStore(
            analyticsPlugin = analyticsPlugin,
            configRepository = configRepository,
            sharedPreferences = sharedPreferences,
            context = context
        )
    }
}
