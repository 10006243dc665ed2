package siterepository

import android.net.Uri
import ru.melrivel.app2.components.network.getApiV3ConnectionUrl
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

/**
 * The site is served from the host of the v3 API address the app is set to; null when that
 * address has no host.
 */
class SiteRepositoryImpl(
    private val debugSettingsRepository: DebugSettingsRepository
) : SiteRepository {

    override suspend fun getRecordDetailsByName(): SiteRecordDetails? =
        Uri.parse(getApiV3ConnectionUrl(debugSettingsRepository)).host?.let { SiteRecordDetails(it) }
}
