package favorites

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import app.favorites.data.FavoriteStateSource
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.pagination.data.datasource.FavoriteVacanciesPagingSource
import vacancy.VacancyChange

/**
 * The favorite vacancies list: its pages, and the favorite changes made elsewhere in the app.
 */
class FavoriteVacanciesRepository(
    private val favoritesApi: ApiV4Service,
    private val favoriteCache: VacancyFavoriteCache,
    private val favoriteStateSource: FavoriteStateSource,
) {

    /** A new paging source on each call: a paging source cannot be reused once invalidated. */
    fun createPagingSource(): PagingSource<Int, DataVacancy> =
        FavoriteVacanciesPagingSource(favoritesApi, favoriteCache)

    @Suppress("UNCHECKED_CAST")
    fun observeChanges(): LiveData<VacancyChange> = favoriteStateSource.getStates() as LiveData<VacancyChange>
}
