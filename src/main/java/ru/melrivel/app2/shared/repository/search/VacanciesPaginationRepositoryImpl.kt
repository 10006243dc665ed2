/*
 * Builds vacancy paging sources: search results, subscription matches, favorites, a company's
 * vacancies, vacancies tied to resume statistics, or a given id list. The API clients and the
 * favorite cache are injected once and shared by every source created. Nothing is cached here, so
 * each call returns a new, independent source instance.
 */
package ru.melrivel.app2.shared.repository.search

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import app.network.api.ApiV4Service
import app.network.api.ResumeStatisticsApi
import app.network.api.VacancySearchApi
import app.network.api.SubscriptionApi
import app.network.api.VacanciesApi
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.CompanyVacanciesPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.FavoriteVacanciesPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.SearchVacanciesPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByIdsPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesSubscriptionsPagingSource

class VacanciesPaginationRepositoryImpl(
    private val apiV4CloudService: ApiV4Service,
    private val apiV5SearchVacancy: VacancySearchApi,
    private val apiV5ResumesService: ResumeStatisticsApi,
    private val apiV6Vacancies: VacanciesApi,
    private val apiV5VacancySubscriptionService: SubscriptionApi,
    private val vacancyFavoriteCache: VacancyFavoriteCache
) : VacanciesPaginationRepository {

    override fun searchVacancies(filter: SearchFilter): SearchVacanciesPagingSource {
        return SearchVacanciesPagingSource(apiV5SearchVacancy, filter, vacancyFavoriteCache)
    }

    override fun getSubscriptionVacanciesPagination(
        subscriptionId: Int
    ): VacanciesSubscriptionsPagingSource {
        // This source gets both the subscription API and the search API, plus the subscription id
        // and the favorite cache.
        return VacanciesSubscriptionsPagingSource(
            apiV5VacancySubscriptionService,
            apiV5SearchVacancy,
            subscriptionId,
            vacancyFavoriteCache
        )
    }

    /**
     * Favorites are the only source built on the v4 service; every other source uses the newer API
     * clients.
     */
    override fun getFavoriteVacanciesPagination(): FavoriteVacanciesPagingSource {
        return FavoriteVacanciesPagingSource(apiV4CloudService, vacancyFavoriteCache)
    }

    override fun getCompanyVacanciesPagination(
        companyId: Int
    ): CompanyVacanciesPagingSource {
        // No region: the company's vacancies everywhere.
        return CompanyVacanciesPagingSource(apiV5SearchVacancy, companyId, null, vacancyFavoriteCache)
    }

    override fun getVacanciesByResumeStatisticFilter(
        resumeId: Int
    ): VacanciesByResumeStatisticFilterPagingSource {
        // This source gets both the search API and the resume statistics API, plus the resume id.
        return VacanciesByResumeStatisticFilterPagingSource(
            apiV5SearchVacancy,
            apiV5ResumesService,
            resumeId,
            vacancyFavoriteCache
        )
    }

    /**
     * The id list goes to the source as given, so an empty list reaches it unchanged.
     */
    override fun getVacanciesByIds(ids: List<Int>): VacanciesByIdsPagingSource {
        return VacanciesByIdsPagingSource(apiV6Vacancies, ids, vacancyFavoriteCache)
    }
}
