/*
 * Drives RespondsPagingSource with a fake loader that serves rows from the requested offset up to
 * a total of 25, and records each request and each reported page number. Keys are offsets, so the
 * next key is the offset plus the load size until the total is reached.
 */
package ru.melrivel.app2.shared.pagination

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4Response
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4ResponsesResponse
import ru.melrivel.app2.shared.pagination.data.datasource.RespondsPagingSource

/** The responses list's pages: by resume (a negative id: all) and status, numbered, ending at the total. */
class RespondsPagingSourceTest {

    private val asked = mutableListOf<ApiV4ResponsesRequest>()
    private val pages = mutableListOf<Int>()

    private fun source(resumeId: Int, status: ApiV4ResponsesRequest.Status?) = RespondsPagingSource(resumeId, status, { request ->
        asked += request
        // Example: offset 20 and limit 20 give rows 20 to 24, because the end is capped at 25.
        val rows = (request.offset until minOf(request.offset + request.limit!!, 25)).map {
            ApiV4Response(it, null, null, null, ApiV4Response.Status.REJECTED, null, false, "Gone", false, null)
        }
        Single.just(ApiV4ResponsesResponse(rows, 25))
    }, { _, page -> pages += page })

    @Test
    fun theLastPageEndsAtTheTotalAndPagesAreNumberedFromOne() = runBlocking {
        // Append with key 20 and load size 20: the reported page number is 20 / 20 + 1 = 2, and 20
        // + 5 rows reach the total, so there is no next key.
        val last = source(7, ApiV4ResponsesRequest.Status.REJECTED).load(LoadParams.Append(20, 20, false)) as LoadResult.Page
        assertEquals(listOf(20, 21, 22, 23, 24), last.data.map { it.responseId })
        assertEquals(null, last.nextKey)
        assertEquals(listOf(2), pages)
        assertEquals(listOf(7) to ApiV4ResponsesRequest.Status.REJECTED, asked.single().resumeIds to asked.single().status)
        // A response whose vacancy is gone reads as deleted, whatever its own status
        assertEquals(DataRespond.Status.Deleted, last.data.first().respondStatus)
    }

    @Test
    fun aNegativeResumeIdAsksForTheResponsesOfAllResumes() = runBlocking {
        // Refresh with no key starts at offset 0; a full page of 20 out of 25 gives nextKey 20
        // and, at the start, no prevKey.
        val first = source(-1, null).load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals(emptyList<Int>(), asked.single().resumeIds)
        assertEquals(20, first.nextKey)
        assertEquals(null, first.prevKey)
    }
}
