/*
 * Sends one favorite action request and returns a Single whose response is wrapped in the v4 base
 * response type.
 */
package app.favorites.data;

import io.reactivex.Single;

import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse;

public interface FavoriteActionApi {
    Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>> sendFavoriteAction(ApiV4FavoriteActionRequest apiV4FavoriteActionRequest);
}
