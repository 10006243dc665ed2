package vacancies

import androidx.paging.PagingSource
import app.network.api.SubscriptionApi
import app.network.api.VacancySearchApi
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesSubscriptionsPagingSource

/**
 * The vacancies a saved subscription finds, page by page.
 */
class VacancySource(
    private val subscriptionApi: SubscriptionApi,
    private val searchApi: VacancySearchApi,
    private val favoriteCache: VacancyFavoriteCache,
) {

    /** A new paging source on each call: a paging source cannot be reused once invalidated. */
    fun getPagingSource(subscriptionId: Int): PagingSource<Int, DataVacancy> =
        VacanciesSubscriptionsPagingSource(subscriptionApi, searchApi, subscriptionId, favoriteCache)
}
