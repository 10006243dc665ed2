/*
 * Creates an autoresponse for a single resume and refreshes local state after a success. The id is
 * wrapped in a one-element list for CreateAutoresponseUseCase, and the result for that id is
 * picked out of the returned map. A failure is returned at once with no side effects. A success
 * clears AutoresponseCache, re-requests the account through SessionHolder and awaits
 * AutoresponseNotifier, in that order, and then returns the success unchanged.
 */
package ru.melrivel.app2.shared.autoresponse.domain.usecase

import autoresponsecache.AutoresponseCache
import source.holders.AutoresponseNotifier
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseResult
import app.autoresponse5.AutoresponseSuccess
import app.autoresponse5.AutoresponseUnknownError
import app.autoresponse3.isCaBannerType
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import session.SessionHolder

/**
 * Bundles operations:
 * - create autoresponse for resume
 * - clear autoresponse cache
 * - sync session and notify error handler
 * - suppress internal errors
 */
class CreateAutoresponseForResumeScenario(
    private val createAutoresponseUseCase: CreateAutoresponseUseCase,
    private val sessionHolder: SessionHolder,
    private val errorHandler: AutoresponseNotifier,
    private val autoresponseCache: AutoresponseCache
) {
    suspend operator fun invoke(
        resumeId: Int,
        moderatorStatus: DataModeratorStatus?,
        autoresponseSource: AutoresponseSource?
    ): AutoresponseResult {
        val resumesIds = listOf(resumeId)
        val isModeratorPassed = moderatorStatus == DataModeratorStatus.PENDING
        // Sources whose type is a CA banner type mark the autoresponse as USER_STATUS; a null
        // source or any other type gives MANUAL.
        val enabled = if (autoresponseSource?.type?.isCaBannerType == true) {
            AutoresponseTypeEnabled.USER_STATUS
        } else {
            AutoresponseTypeEnabled.MANUAL
        }
        // If the map has no entry for this id, for example because the repository item had no
        // resume id, the caller still gets a failure holding one AutoresponseUnknownError with a
        // null message.
        val autoresponseResult = createAutoresponseUseCase(
            resumesIds,
            isModeratorPassed,
            enabled,
            autoresponseSource
        )[resumeId] ?: AutoresponseFailure(listOf(AutoresponseUnknownError(null)))
        if (autoresponseResult !is AutoresponseSuccess) {
            return autoresponseResult
        }
        // Any exception in these steps is swallowed and skips the steps after it, but the success
        // result is still returned.
        runCatching {
            autoresponseCache.clearCache()
            sessionHolder.account
                .createRequest()
                .await()
            errorHandler.await()
        }
        return autoresponseResult
    }
}
