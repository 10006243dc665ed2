/*
 * Declares the two favourite-vacancy network calls over v4 API models, both as RxJava Singles: one
 * sends a favourite action request and emits its result, the other fetches favourites page by
 * page.
 */
package ru.melrivel.app2.shared.repository.favorite;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacanciesResponse;

public interface FavoriteRepository {
    /**
     * The action result arrives inside ApiV4BaseResponse, whereas the favourites page is returned
     * as a bare response object.
     */
    @NotNull
    Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>> sendVacancyFavoriteAction(@NotNull ApiV4FavoriteActionRequest request);

    /** One page (offset, limit) of the signed-in user's favourite vacancies. */
    @NotNull
    Single<ApiV4FavoriteVacanciesResponse> getFavoriteVacancies(int offset, int limit);
}
