/*
 * Declares response operations: cancel and send take a numeric id as suspend calls, while create
 * returns an RxJava completable operator.
 */
package response

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest

interface ResponseApi {
    suspend fun cancelResponse(id: Int)

    fun createResponse(request: ApiV4ResponseCreateRequest): SingleFlatMapCompletable<*>

    suspend fun sendResponse(id: Int, text: String)
}
