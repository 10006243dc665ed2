package responsesdata

import androidx.paging.PagingSource
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.shared.pagination.data.datasource.RespondsPagingSource

/**
 * The user's responses from me/responses.json: pages of one resume's responses (a negative resume
 * id: of all resumes) and the count of the new ones.
 */
class RespondsNetworkPagerFactory(private val api: ApiV4Service) : PagerFactory, RespondsDataSource {

    override fun cachedPager(
        resumeId: Int,
        status: ApiV4ResponsesRequest.Status?,
        onPageLoaded: (items: List<DataRespond>, page: Int) -> Unit
    ): PagingSource<Int, DataRespond> =
        RespondsPagingSource(resumeId, status, { api.getResponses(ApiV4BaseRequest(it)).map { it.response } }, onPageLoaded)

    /** Only the total is read, so one row is asked for; the count is of responses with news. */
    override fun getResponsesCount(resumeId: Int, status: ApiV4ResponsesRequest.Status?): Int {
        val request = ApiV4ResponsesRequest(
            limit = 1,
            offset = 0,
            resumeIds = listOfNotNull(resumeId.takeIf { it >= 0 }),
            status = status,
            hasNew = true
        )
        return api.getResponses(ApiV4BaseRequest(request)).blockingGet().response.total
    }
}
