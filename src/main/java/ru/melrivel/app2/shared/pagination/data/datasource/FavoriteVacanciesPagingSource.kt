/*
 * Loads pages of the v4 favourite-vacancy request and converts them to DataVacancy. It refreshes
 * VacancyFavoriteCache with each vacancy's flag while mapping, and reports the server total
 * instead of the page size.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.ApiV4Service
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteVacancyRequest
import ru.melrivel.app2.components.network.service.requestAsSingle
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

class FavoriteVacanciesPagingSource(
    private val favoritesApi: ApiV4Service,
    private val favoriteStorage: VacancyFavoriteCache,
) : BaseRxPagingSource<DataVacancy>() {

    /**
     * Offset and limit go into the request unchanged; requestAsSingle receives the request and the
     * service method reference.
     */
    override fun loadPage(offset: Int, limit: Int): Single<PagedItems<DataVacancy>> =
        favoritesApi.requestAsSingle(
            ApiV4FavoriteVacancyRequest(
                offset = offset,
                limit = limit
            ),
            ApiV4Service::addFavoriteVacancy
        )
            .map { response ->
                PagedItems(
                    response.vacancies.map { vacancy ->
                        favoriteStorage.setFavorite(vacancy.id, vacancy.isFavourite)
                        // Cache writes happen only on a successful response, one per vacancy,
                        // before conversion.
                        vacancy.toDataModel()
                    },
                    response.total
                )
            }
}
