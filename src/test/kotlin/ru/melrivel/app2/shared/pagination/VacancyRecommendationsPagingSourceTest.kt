/*
 * Checks which ApiV4Service endpoint the recommendations paging source calls and what each page
 * carries: list positions, the recommendation id, the total, and favourite flags copied into the
 * favourites cache. The API is a dynamic proxy that records the method name with the unwrapped
 * request. It always returns two vacancies, 5 marked as favourite and 6 not, with a total of 10.
 */
package ru.melrivel.app2.shared.pagination

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listing.VacancyRecommendation
import app.network.api.ApiV4Service
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacancyRecommendationsResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.VacancyRecommendationsPagingSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyRecommendationsPagingSourceTest {

    private val calls = mutableListOf<Pair<String, ApiV4VacancyRecommendationsRequest>>()

    private fun vacancy(id: Int, favourite: Boolean) = ApiV4Vacancy(
        id, "title $id", null, null, null, null, null, null, null, null, null, null, false, null,
        favourite, false, null, null, false, null, null, null, null, null, false
    )

    private val api = Proxy.newProxyInstance(
        ApiV4Service::class.java.classLoader, arrayOf(ApiV4Service::class.java)
    ) { _, method, args ->
        val request = ApiV4BaseRequest::class.java.getDeclaredField("request")
            .apply { isAccessible = true }.get(args[0]) as ApiV4VacancyRecommendationsRequest
        calls += method.name to request
        Single.just(
            ApiV4BaseResponse(
                ApiV4VacancyRecommendationsResponse(10, "rec-1", listOf(vacancy(5, true), vacancy(6, false)))
            )
        )
    } as ApiV4Service

    /**
     * An in-memory response cache; observe returns a fresh LiveData holding nothing, and no
     * assertion reads it.
     */
    private val responses = object : VacancyCacheRepository<Int, DataSearchResponse> {
        val stored = mutableMapOf<Int, DataSearchResponse?>()
        override fun clear(vacancyId: Int) { stored.remove(vacancyId) }
        override fun clearAll() = stored.clear()
        override fun get(vacancyId: Int): DataSearchResponse? = stored[vacancyId]
        override fun observe(vacancyId: Int): LiveData<DataSearchResponse> = MutableLiveData()
        override fun set(vacancyId: Int, data: DataSearchResponse?) { stored[vacancyId] = data }
    }

    @Test
    fun pageGoesToTheVacancyEndpointOnlyWithAVacancyIdAndCarriesPositionsAndFavourites() {
        val favourites = VacancyFavoriteCache()
        // Vacancy 6 starts as a favourite so the test can see the API's false flag replace it.
        favourites.setFavorite(6, true)

        // The string vacancy id 42 reaches the request as the number 42 and selects
        // getRecommendedVacancies.
        val page = VacancyRecommendationsPagingSource("42", null, null, api, favourites, responses)
            .loadPage(20, 2).blockingGet()
        assertEquals("getRecommendedVacancies" to 42, calls.last().first to calls.last().second.vacancyId)
        assertEquals(20, calls.last().second.offset)
        // Positions are offset plus index: 20 + 0 and 20 + 1.
        assertEquals(listOf(20, 21), page.items.map { it.position })
        assertEquals(listOf("rec-1", "rec-1"), page.items.map { (it as VacancyRecommendation).recommendationId })
        assertEquals(listOf(5, 6), page.items.map { it.vacancy.id })
        assertEquals(10, page.total)
        // The main looper is idled so any favourite writes posted to it have run before the cache
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, favourites.get(5))
        // A false flag from the API leaves no entry for 6, not a stored false.
        assertNull(favourites.get(6))

        // Without a vacancy id the general getVacancyRecommendations endpoint is used, with a null
        // vacancyId.
        VacancyRecommendationsPagingSource(null, null, null, api, favourites, responses).loadPage(0, 2).blockingGet()
        assertEquals("getVacancyRecommendations", calls.last().first)
        assertNull(calls.last().second.vacancyId)
    }
}
