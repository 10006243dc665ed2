/*
 * Checks that the paging source fetches the resume statistics once and builds each search request
 * from them: their query, their filters and their location, with missing location fields taken
 * from defaults. Both APIs are dynamic proxies whose every method answers the same way. The
 * statistics proxy counts calls, and the search proxy records each request and reports a total of
 * 40.
 */
package ru.melrivel.app2.shared.pagination

import android.app.Application
import app.network.api.ResumeStatisticsApi
import app.network.api.VacancySearchApi
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatistics
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacanciesByResumeStatisticFilterPagingSourceTest {

    private var statisticsCalls = 0
    private val searches = mutableListOf<ApiV5SearchRequest>()

    /**
     * Any method on this proxy returns one statistics entry, so the call count does not depend on
     * which method the source uses.
     */
    private fun statisticsApi(statistics: ApiV5ResumeStatistics) = Proxy.newProxyInstance(
        ResumeStatisticsApi::class.java.classLoader, arrayOf(ResumeStatisticsApi::class.java)
    ) { _, _, _ ->
        statisticsCalls++
        Single.just(BaseResponse(ApiV5ResumeStatisticsResponse(listOf(statistics))))
    } as ResumeStatisticsApi

    private val searchApi = Proxy.newProxyInstance(
        VacancySearchApi::class.java.classLoader, arrayOf(VacancySearchApi::class.java)
    ) { _, _, args ->
        @Suppress("UNCHECKED_CAST")
        searches += (args[0] as BaseRequest<ApiV5SearchRequest>).request
        Single.just(BaseResponse(ApiV5SearchResponse(40, 0, emptyList(), null, null)))
    } as VacancySearchApi

    private fun statistics(location: ApiV4Location?, filters: ApiV4Filter?) =
        ApiV5ResumeStatistics(1, 0, 0, 0, 0, 0, 0, filters, location, "driver")

    @Test
    fun statisticsAreFetchedOnceAndTheirLocationFallsBackPerField() {
        // A location with only a region and a zero radius, to show which fields fall back.
        val location = ApiV4Location(geopoint = null, type = "city", name = null, regionId = 7, maxDistance = 0)
        val source = VacanciesByResumeStatisticFilterPagingSource(
            searchApi, statisticsApi(statistics(location, ApiV4Filter(salary = 50000))), 1, VacancyFavoriteCache()
        )

        // Two pages load, yet the statistics proxy is asked only once, so the source keeps the
        // first answer for later pages.
        source.loadPage(0, 20).blockingGet()
        val page = source.loadPage(20, 20).blockingGet()

        assertEquals(1, statisticsCalls)
        assertEquals(40, page.total)
        assertEquals(listOf(0, 20), searches.map { it.offset })
        val sent = searches.last()
        assertEquals("driver", sent.query)
        // The region comes from the statistics, while the null name and point get default values
        // and the zero radius becomes null.
        assertEquals(7, sent.location?.regionId)
        assertEquals("\u041c\u043e\u0441\u043a\u0432\u0430", sent.location?.name)
        assertEquals(55.751244, sent.location?.geopoint?.latitude ?: 0.0, 0.0)
        assertNull(sent.location?.maxDistance)
        // Filters are sent because the statistics carried one with a salary.
        assertNotNull(sent.filters)
    }

    @Test
    fun withoutLocationOrFilterStatisticsTheDefaultLocationIsSentAndNoFilters() {
        VacanciesByResumeStatisticFilterPagingSource(
            searchApi, statisticsApi(statistics(null, null)), 1, VacancyFavoriteCache()
        ).loadPage(0, 20).blockingGet()

        // With no location at all the default region 3 is sent, and with no filter statistics no
        // filters are sent.
        assertEquals(3, searches.single().location?.regionId)
        assertNull(searches.single().filters)
    }
}
