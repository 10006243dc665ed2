package recommendations

import app.network.api.ApiV4Service
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepository
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.VacancyRecommendationsPagingSource

/**
 * Recommended vacancies of the recommendations screen; dataSource builds their paging source.
 */
class RecommendationsRepository(val dataSource: VacancyRecommendationsDataSource)

/**
 * Builds one recommendations paging source per call (a refreshed list needs a new one). The
 * source asks the API for the recommendations of vacancyId, or for the user's own ones without it.
 */
class VacancyRecommendationsDataSource(
    private val api: ApiV4Service,
    private val favourites: VacancyFavoriteCache,
    private val responses: VacancyCacheRepository<Int, DataSearchResponse>,
) {
    fun getVacancyPagingSource(resumeId: Int?, vacancyId: Int?, type: String?): VacancyRecommendationsPagingSource =
        VacancyRecommendationsPagingSource(vacancyId?.toString(), null, null, api, favourites, responses)
}
