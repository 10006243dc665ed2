package responsesdata

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest

/**
 * Paging sources of a resume's responses, one status (null: all); every loaded page is reported
 * to [onPageLoaded] with its one-based number.
 */
interface PagerFactory {
    fun cachedPager(
        resumeId: Int,
        status: ApiV4ResponsesRequest.Status?,
        onPageLoaded: (items: List<DataRespond>, page: Int) -> Unit
    ): PagingSource<Int, DataRespond>
}
