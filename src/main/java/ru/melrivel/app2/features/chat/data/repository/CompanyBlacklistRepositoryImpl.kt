/*
 * Sends a blacklist request for one company ID with an add or remove action, then maps the first
 * returned row to a success or to a failure that carries the first error's user message. Both
 * methods build the same request and differ only in the action, and no state is kept between
 * calls.
 */
package ru.melrivel.app2.features.chat.data.repository

import app.network.api.CompanyBlacklistApi
import app.complaint.ComplaintResult
import repository.CompanyBlacklistRepository
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.company.ApiV5CompanyBlacklistAction
import ru.melrivel.app2.components.network.apimodel.v5.company.ApiV5CompanyBlacklistActionRequest

class CompanyBlacklistRepositoryImpl(private val blacklistApi: CompanyBlacklistApi) : CompanyBlacklistRepository {

    override suspend fun addToBlacklist(companyId: Int): ComplaintResult {
        // Only the first row is read because exactly one ID is sent, and first() throws if the
        // response has no rows.
        val result = blacklistApi.actOnBlacklist(
            BaseRequest(
                ApiV5CompanyBlacklistActionRequest(
                    action = ApiV5CompanyBlacklistAction.ADD,
                    companyIds = listOf(companyId)
                )
            )
        ).response.rows.first()

        return if (result.isSucceed) {
            ComplaintResult.ComplaintSuccess
        } else {
            // The message is null when errors is null or empty.
            ComplaintResult.ComplaintFailure(result.errors?.firstOrNull()?.userMessage)
        }
    }

    override suspend fun removeFromBlackList(companyId: Int): ComplaintResult {
        val result = blacklistApi.actOnBlacklist(
            BaseRequest(
                ApiV5CompanyBlacklistActionRequest(
                    action = ApiV5CompanyBlacklistAction.REMOVE,
                    companyIds = listOf(companyId)
                )
            )
        ).response.rows.first()

        return if (result.isSucceed) {
            ComplaintResult.ComplaintSuccess
        } else {
            ComplaintResult.ComplaintFailure(result.errors?.firstOrNull()?.userMessage)
        }
    }
}
