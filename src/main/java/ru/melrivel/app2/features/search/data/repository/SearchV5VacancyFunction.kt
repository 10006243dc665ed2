/*
 * Maps a search reply to the data model for an RxJava map step, first writing each returned
 * vacancy's favourite flag into the shared favourite cache.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import ru.melrivel.app2.shared.mapper.search.toDataModel

/**
 * Maps a search response to the data model and stores each vacancy's favourite flag.
 */
class SearchV5VacancyFunction(
    private val favorites: VacancyFavoriteCache
) : Function<BaseResponse<ApiV5SearchResponse>, SearchResponseDataModel> {

    override fun apply(t: BaseResponse<ApiV5SearchResponse>): SearchResponseDataModel {
        // Flags come from both vacancies and velveRex; a null velveRex is treated as empty.
        val response = t.response
        (response.vacancies + response.velveRex.orEmpty()).forEach { vacancy ->
            favorites.setFavorite(vacancy.id, vacancy.isFavourite)
        }
        // The cache is filled before the model is built and returned.
        return response.toDataModel()
    }
}
