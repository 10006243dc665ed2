/*
 * Retrofit service with a single POST call for region suggestions. The suggest payload travels
 * inside an ApiV4BaseRequest envelope as the JSON body, and the parsed ApiV4BaseResponse arrives
 * as one RxJava Single emission or an error.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestRequest;
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;

public interface ApiV4Region {
    @POST("regions/suggest.json")
    @NotNull
    Single<ApiV4BaseResponse<ApiV4RegionSuggestResponse>> getRegionsSuggest(@NotNull @Body ApiV4BaseRequest<ApiV4RegionSuggestRequest> request);
}
