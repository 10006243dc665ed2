/*
 * Wraps the responses endpoint by putting the request into the shared v4 envelope and passing on
 * only the response payload, inside a SingleResult.
 */
package ru.melrivel.app2.shared.repository.responds

import app.network.api.ApiV4Service
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4ResponsesResponse
import rx.SingleResult

class RespondsNetworkDataSource(private val api: ApiV4Service) {
    fun getResponses(request: ApiV4ResponsesRequest): SingleResult<ApiV4ResponsesResponse> {
        return SingleResult(api.getResponses(ApiV4BaseRequest(request)).map { it.response }) { it }
    }
}
