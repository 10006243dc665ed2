/*
 * Sends reject, create and delete calls for responses, each wrapped in the v4 envelope. Creating
 * is Rx-based, and after the server accepts it, a stored response counter is incremented. Reject
 * and delete are suspend calls that return the server's success flag.
 */
package ru.melrivel.app2.shared.repository.response

import app.network.api.ApiV4Service
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.delete.ApiV4ResponseDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.reject.ApiV4ResponseRejectRequest
import ru.melrivel.app2.components.network.service.requestAsSingle
import storage.RatingStorageContract as SuspendStorage

class ResponseResumeRepositoryImpl(
    private val api: ApiV4Service,
    private val dataStore: SuspendStorage
) : ResponseResumeRepository {

    /**
     * The vacancyId argument is sent as the only response id. A null message is sent as an empty
     * string.
     */
    suspend fun rejectResponse(vacancyId: Int, text: String?): Boolean {
        val request = ApiV4BaseRequest(
            request = ApiV4ResponseRejectRequest(
                responseIds = listOf(vacancyId),
                message = text.orEmpty()
            )
        )
        return api.rejectResponse(request).response.isSucceed
    }

    override fun createResponse(request: ApiV4ResponseCreateRequest): Completable {
        // The counter is only incremented after the create call emits. If that call errors, the
        // Completable errors and the stored count stays unchanged.
        return api.requestAsSingle(request, ApiV4Service::createResponse)
            .flatMapCompletable { response -> dataStore.saveResponse(response) }
    }

    /**
     * Deletes exactly one response by id. Request errors are thrown to the caller, and the
     * returned Boolean is the server's isSucceed flag.
     */
    suspend fun deleteResponse(id: Int): Boolean {
        return api.deleteResponse(
            ApiV4BaseRequest(
                request = ApiV4ResponseDeleteRequest(
                    responseIds = listOf(id)
                )
            )
        ).let { it.response.isSucceed }
    }

    /** The rating storage keeps the count of the user's responses (read by the survey check). */
    private fun SuspendStorage.saveResponse(response: ApiV4ResponseCreateResponse): Completable =
        rxCompletable { setResponseCount(getResponseCount() + 1) }
}
