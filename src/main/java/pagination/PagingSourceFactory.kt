/*
 * Creates paging sources for the app's vacancy lists by handing each one the API clients it needs
 * from the constructor. Every source receives the same favorite cache (dataStore); the analytics
 * tracker and the vacancy cache are each passed to only one kind of source. Each call builds a new
 * source object, and the factory keeps no state beyond its injected dependencies, so calls can
 * happen in any order.
 */
package pagination

import app.analytics.AnalyticsTracker
import app.network.api.ApiV4Service
import app.network.api.ResumeStatisticsApi
import app.network.api.SubscriptionApi
import app.network.api.VacanciesApi
import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.pagination.data.datasource.CompanyVacanciesPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.FavoriteVacanciesPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVelveRexPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVacanciesPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByIdsPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesSubscriptionsPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacancyRecommendationsPagingSource
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache

class PagingSourceFactory(
    private val favoritesApi: ApiV4Service,
    private val searchApi: VacancySearchApi,
    private val resumeStatisticApi: ResumeStatisticsApi,
    private val vacanciesByIdsApi: VacanciesApi,
    private val subscriptionsApi: SubscriptionApi,
    private val dataStore: VacancyFavoriteCache,
    private val vacancyCache: VacancyCacheRepository<Int, DataSearchResponse>,
    private val analytics: AnalyticsTracker
) : NotificationSettings {

    /**
     * The filter may be null and is forwarded as given.
     */
    override fun createSearchVacanciesSource(filter: SearchFilter?): SearchVacanciesPagingSource {
        return SearchVacanciesPagingSource(searchApi, filter, dataStore)
    }

    /**
     * searchId goes first in the constructor, and this is the only source that gets the analytics
     * tracker.
     */
    override fun createSearchSimilarSource(filter: SearchFilter?, searchId: String): SearchVelveRexPagingSource {
        return SearchVelveRexPagingSource(searchId, searchApi, filter, dataStore, analytics)
    }

    /**
     * Needs both the search API and the resume statistics API, keyed by the given resume id.
     */
    override fun createResumeStatisticSource(resumeId: Int): VacanciesByResumeStatisticFilterPagingSource {
        return VacanciesByResumeStatisticFilterPagingSource(searchApi, resumeStatisticApi, resumeId, dataStore)
    }

    /**
     * regionId is optional and forwarded unchanged alongside the company id.
     */
    override fun createCompanyVacanciesSource(companyId: Int, regionId: Int?): CompanyVacanciesPagingSource {
        return CompanyVacanciesPagingSource(searchApi, companyId, regionId, dataStore)
    }

    /**
     * Uses the vacancies API rather than the search API; the ids list is forwarded as given.
     */
    override fun createVacanciesByIdsSource(ids: List<Int>): VacanciesByIdsPagingSource {
        return VacanciesByIdsPagingSource(vacanciesByIdsApi, ids, dataStore)
    }

    override fun createRecommendationsSource(
        cityId: Int?,
        regionId: Int?,
        resumeId: String?
    ): VacancyRecommendationsPagingSource {
        // Arguments are reordered for the constructor, with resumeId first, then cityId and
        // regionId; this is the only source that gets vacancyCache.
        return VacancyRecommendationsPagingSource(resumeId, cityId, regionId, favoritesApi, dataStore, vacancyCache)
    }

    override fun createSubscriptionsSource(subscriptionId: Int): VacanciesSubscriptionsPagingSource {
        // Combines the subscription API with the search API for one subscription id.
        return VacanciesSubscriptionsPagingSource(subscriptionsApi, searchApi, subscriptionId, dataStore)
    }

    override fun createFavoritesSource(): FavoriteVacanciesPagingSource {
        // Needs no arguments; it draws on the ApiV4Service client, which recommendations also use.
        return FavoriteVacanciesPagingSource(favoritesApi, dataStore)
    }
}
