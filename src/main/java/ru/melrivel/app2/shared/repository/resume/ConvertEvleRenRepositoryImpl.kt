/*
 * Turns a draft into a resume: the draft id is wrapped in a v4 convert request and sent with
 * convertEvleRen through requestSingle, and the reply is reduced to its resumeId.
 */
package ru.melrivel.app2.shared.repository.resume

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.draft.resume.ApiV4ConvertDraftRequest
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle

class ConvertEvleRenRepositoryImpl(
    private val apiV4Service: ApiV4CloudService
) : ConvertEvleRenRepository {

    override fun convertDraft(draftId: Int): Single<Int> {
        return apiV4Service.requestSingle(ApiV4ConvertDraftRequest(draftId), ApiV4CloudService::convertEvleRen)
            .map { it.resumeId }
    }
}
