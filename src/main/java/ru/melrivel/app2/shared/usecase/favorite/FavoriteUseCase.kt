/*
 * Declares the favorites operations callers use: a paged fetch of favorite vacancies, and a single
 * add or remove action on one vacancy id. Both return Single, so each call yields one response or
 * one error.
 */
package ru.melrivel.app2.shared.usecase.favorite

import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacanciesResponse

interface FavoriteUseCase {
    fun getFavoriteVacancies(offset: Int, limit: Int): Single<ApiV4FavoriteVacanciesResponse>
    /**
     * When no event name is passed, the add action is logged under the preview-click event name.
     */
    fun sendVacancyFavoriteAction(
        vacancy: Int,
        action: ApiV4FavoriteActionType,
        analyticEvent: String = "VACANCY-PREVIEW_CLICK_FAVORITE"
    ): Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>>
}
