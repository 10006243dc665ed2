/*
 * Turns off autoresponse for one resume, then clears AutoresponseCache and re-requests the account
 * through SessionHolder. An exception from the disable call or from clearing the cache reaches the
 * caller and stops the later steps.
 */
package ru.melrivel.app2.shared.autoresponse.domain.usecase

import autoresponsecache.AutoresponseCache
import autoresponsecache.DisableAutoresponseUseCase
import kotlinx.coroutines.rx2.await
import session.SessionHolder

/**
 * Bundles operations:
 * - disable autoresponse
 * - clear autoresponse cache
 * - sync session, ignoring failures
 */
class DisableAutoresponseScenario(
    private val disableUseCase: DisableAutoresponseUseCase,
    private val sessionHolder: SessionHolder,
    private val autoresponseCache: AutoresponseCache
) {
    suspend operator fun invoke(resumeId: Int) {
        disableUseCase(resumeId)
        // Because clearing comes after the disable call, the cache is left as it was if disabling
        // throws.
        autoresponseCache.clearCache()
        runCatching {
            sessionHolder.account
                .createRequest()
                .await()
        }
    }
}
