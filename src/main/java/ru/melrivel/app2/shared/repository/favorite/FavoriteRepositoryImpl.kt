/*
 * Wraps request bodies in ApiV4BaseRequest before handing them to ApiV4CloudService, and returns
 * favorite-vacancy calls as RxJava Singles. The action call passes the service's envelope response
 * through unchanged. The list call unwraps it, so callers receive only the inner vacancies
 * payload.
 */
package ru.melrivel.app2.shared.repository.favorite

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacanciesResponse
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class FavoriteRepositoryImpl(private val serviceV4: ApiV4CloudService) : FavoriteRepository {

    override fun sendVacancyFavoriteAction(apiV4FavoriteActionRequest: ApiV4FavoriteActionRequest): Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>> =
        serviceV4.createFavoriteAction(
            ApiV4BaseRequest(
                apiV4FavoriteActionRequest
            )
        )

    /**
     * Offset and limit go to the server as given, with no checks here; map takes the envelope's
     * response field, so the Single emits the payload alone.
     */
    override fun getFavoriteVacancies(offset: Int, limit: Int): Single<ApiV4FavoriteVacanciesResponse> =
        serviceV4.getFavoriteVacancyList(ApiV4BaseRequest(ApiV4FavoriteVacancyRequest(offset = offset, limit = limit)))
            .map { it.response }
}
