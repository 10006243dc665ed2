/*
 * Paging source with an injected network call and page callback. It builds an
 * ApiV4ResponsesRequest from offset, limit and filters, and maps rows to DataRespond. Each mapped
 * page goes to onPageLoaded with a 1-based page number before returning with the server total.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.shared.mapper.response.toDataModel
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4ResponsesResponse

class RespondsPagingSource(
    private val employerId: Int?,
    private val status: ApiV4ResponsesRequest.Status?,
    private val fetchPage: (request: ApiV4ResponsesRequest) -> Single<ApiV4ResponsesResponse>,
    private val onPageLoaded: (responses: List<DataRespond>, pageNumber: Int) -> Unit
) : BaseRxPagingSource<DataRespond>() {

    override fun loadPage(offset: Int, limit: Int): Single<PagedItems<DataRespond>> {
        // employerId enters resumeIds only when non-negative. Null or -1 gives an empty list, and
        // 7 gives [7].
        val request = ApiV4ResponsesRequest(
            resumeIds = listOfNotNull(employerId?.takeIf { it >= 0 }),
            offset = offset,
            limit = limit,
            status = status
        )
        return fetchPage(request)
            .map { response ->
                val list = response.rows.map { it.toDataModel() }
                // For example, offset 40 and limit 20 give 40 / 20 + 1 = 3. Integer division
                // truncates unaligned offsets, and a limit of 0 throws ArithmeticException.
                val pageNumber = offset / limit + 1
                // The callback runs inside map, so it fires only on success and before the page
                // reaches the caller.
                onPageLoaded(list, pageNumber)
                PagedItems(list, response.total)
            }
    }
}
