/*
 * Implements the favorite action call on top of ApiV4Service: the request is wrapped in the base
 * request envelope and passed to the service, and the service's Single is returned unchanged.
 */
package app.favorites.data;

import io.reactivex.Single;

import app.network.api.ApiV4Service;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionResponse;

public final class FavoriteActionRepositoryImpl implements FavoriteActionApi {
    public final ApiV4Service api;

    public FavoriteActionRepositoryImpl(ApiV4Service apiV4Service) {
        api = apiV4Service;
    }

    // app.favorites.data.FavoriteActionApi
    @Override
    public Single<ApiV4BaseResponse<ApiV4FavoriteActionResponse>> sendFavoriteAction(ApiV4FavoriteActionRequest apiV4FavoriteActionRequest) {
        // No scheduler or error handling is added here, so callers choose the threads and handle
        // failures of the returned Single.
        ApiV4BaseRequest apiV4BaseRequest = new ApiV4BaseRequest(apiV4FavoriteActionRequest);
        return api.favoriteAction(apiV4BaseRequest);
    }
}
