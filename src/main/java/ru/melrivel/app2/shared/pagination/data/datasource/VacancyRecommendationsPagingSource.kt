/*
 * Loads pages of recommended vacancies from the v4 API and wraps each one as a
 * VacancyRecommendation with its absolute list position. If a vacancy id is present,
 * recommendations for that vacancy are requested; otherwise the general recommendation endpoint is
 * used. While a page is mapped, each vacancy's favourite flag and its response data are written
 * into caches.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.ApiV4Service
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository
import ru.melrivel.app2.shared.mapper.search.toDataModel as toVacancyResponse
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single
import app.listing.PagedItems
import app.listing.VacancyListItem
import app.listing.VacancyRecommendation
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest

class VacancyRecommendationsPagingSource(
    private val vacancyId: String?,
    private val minSalary: Int?,
    private val maxSalary: Int?,
    private val api: ApiV4Service,
    private val favourites: VacancyFavoriteCache,
    private val responses: VacancyCacheRepository<Int, DataSearchResponse>,
) : BaseRxPagingSource<VacancyListItem<DataVacancy>>() {

    override fun loadPage(offset: Int, pageSize: Int): Single<PagedItems<VacancyListItem<DataVacancy>>> =
        (vacancyId?.let {
            // Any non-null vacancyId selects this endpoint. A value that is not an integer, such
            // as "abc", still selects it but sends a null id.
            api.getRecommendedVacancies(
                request = ApiV4BaseRequest(
                    ApiV4VacancyRecommendationsRequest(
                        vacancyId = it.toIntOrNull(),
                        limit = pageSize,
                        offset = offset
                    )))
        }
            ?: api.getVacancyRecommendations(
                request = ApiV4BaseRequest(
                    ApiV4VacancyRecommendationsRequest(
                        limit = pageSize,
                        offset = offset
                    ))))
            .map { it.response }
            .map { response ->
                response.vacancies
                    .mapIndexed { index, vacancy ->
                        favourites.setFavorite(vacancy.id, vacancy.isFavourite)
                        // The cached response is keyed by vacancy id and stored as null when the
                        // vacancy has none.
                        responses.set(vacancy.id, vacancy.response?.toVacancyResponse())
                        // The position counts across pages: with offset 20, the item at index 2
                        // gets position 22. All items in a page share that page's
                        // recommendationId, and highlighted is always false here.
                        VacancyRecommendation(
                            vacancy = vacancy.toDataModel(),
                            recommendationId = response.recommendationId,
                            position = offset + index,
                            highlighted = false)
                    }
                    .let { list -> PagedItems(list, response.total) }
            }
}
