/*
 * Covers two layers of facet loading. FacetsDataSourceImpl runs over an ApiV5SearchVacancy whose
 * search wraps whatever facets the swappable next supplier returns, and calls counts requests.
 * This shows when the source goes to the network and what it keeps after a failure. A small
 * BaseFacetRepositoryImpl subclass feeds a fixed list to the inherited loadData, so its query
 * matching and limit are checked in isolation.
 */
package ru.melrivel.app2.features.search

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facets
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestResponse
import ru.melrivel.app2.components.network.service.ApiV5SearchVacancy
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSourceImpl
import ru.melrivel.app2.features.search.data.repository.BaseFacetRepositoryImpl

/** Search-filter facets: one cached load per session, and the local query/limit filter of the facet suggesters. */
class FacetsRulesTest {

    private fun facet(value: Int, name: String) = ApiV5Facet(total = 1, value = value, name = name)

    /**
     * The tag tells the loads apart. Schedules, specializations and industries hold one entry
     * each, so single() works, and the other groups are empty or null.
     */
    private fun facets(tag: String) = ApiV5Facets(
        schedules = listOf(facet(1, "$tag schedule")),
        specializations = listOf(facet(2, "$tag profession")),
        industries = listOf(facet(3, "$tag industry")),
        experiences = emptyList(),
        workSchedules = null,
        workHours = null,
        employments = null
    )

    /**
     * next is a var so the test can change the answer between loads. Each search call bumps calls
     * and maps the facets into a response with zero counts and no vacancies.
     */
    private class FakeApi(var next: () -> Single<ApiV5Facets>) : ApiV5SearchVacancy {
        var calls = 0
        override fun search(request: BaseRequest<ApiV5SearchRequest>): Single<BaseResponse<ApiV5SearchResponse>> {
            calls++
            return next().map { BaseResponse(ApiV5SearchResponse(0, 0, emptyList(), null, it)) }
        }

        override fun suggest(request: BaseRequest<ApiV5SearchSuggestRequest>): Single<BaseResponse<ApiV5SearchSuggestResponse>> =
            Single.error(IllegalStateException("not used"))
    }

    @Test
    fun facetsAreLoadedOnceReloadedOnlyWhenForcedAndKeptWhenAReloadFails() {
        val api = FakeApi { Single.just(facets("first")) }
        val source = FacetsDataSourceImpl(api)

        // No explicit load has run yet: the first getter fetches the facets itself, and
        // specializations come back as professions.
        assertEquals("first profession", source.getProfessions().blockingGet().single().name)
        assertEquals("first industry", source.getIndustries().blockingGet().single().name)
        source.loadFacets(false).blockingAwait()
        // Two getters and an unforced loadFacets together made only one request, so the facets are
        // cached after the first load.
        assertEquals(1, api.calls)

        api.next = { Single.just(facets("second")) }
        // Forcing the reload makes a request even though facets are cached.
        source.loadFacets(true).blockingAwait()
        assertEquals(2, api.calls)
        assertEquals("second schedule", source.getSchedules().blockingGet().single().name)

        api.next = { Single.error(RuntimeException("offline")) }
        // A failed forced reload reports its error to the caller of loadFacets.
        source.loadFacets(true).test().assertError(RuntimeException::class.java)
        // The facets from the second load survive the failed reload, and calls at 3 shows the
        // attempt was made.
        assertEquals("second schedule", source.getSchedules().blockingGet().single().name)
        assertEquals(3, api.calls)
    }

    /**
     * Supplies only the raw list and a name mapping, so the filtering and limiting come from
     * BaseFacetRepositoryImpl.loadData.
     */
    private class NamesRepository(private val all: List<ApiV5Facet>) : BaseFacetRepositoryImpl<String>() {
        override fun loadDataInternal(): Single<List<ApiV5Facet>> = Single.just(all)
        override fun convertFacetToData(facet: ApiV5Facet): String = facet.name
    }

    @Test
    fun queryWordsMustAllMatchIgnoringCaseAndLimitCapsTheResult() {
        val repository = NamesRepository(
            listOf(facet(1, "Java Developer"), facet(2, "Kotlin developer"), facet(3, "Driver"), facet(4, "Senior JAVA dev"))
        )

        // Both words of "java  DEV" must occur, ignoring case. "Kotlin developer" has no "java"
        // and drops out, the matches keep source order, and the double space changes nothing.
        assertEquals(listOf("Java Developer", "Senior JAVA dev"), repository.loadData(10, "java  DEV").blockingGet())
        // With a null query nothing is filtered, and a limit of 2 keeps the first two entries in
        // source order.
        assertEquals(listOf("Java Developer", "Kotlin developer"), repository.loadData(2, null).blockingGet())
        // A blank query acts like no query, so all 4 entries come back.
        assertEquals(4, repository.loadData(10, "   ").blockingGet().size)
        // No match gives an empty list, not an error.
        assertEquals(emptyList<String>(), repository.loadData(10, "cook").blockingGet())
    }
}
