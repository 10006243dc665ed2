package responsesdata

import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest

/**
 * Response counts of a resume; a null status counts every response.
 */
interface RespondsDataSource {
    fun getResponsesCount(resumeId: Int, status: ApiV4ResponsesRequest.Status?): Int
}
