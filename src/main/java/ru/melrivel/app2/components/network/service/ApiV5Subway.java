/*
 * Retrofit service with one POST call that returns subway station suggestions. It sends the query
 * inside a v5 BaseRequest body and emits the BaseResponse-wrapped result once through a Single.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestRequest;
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestResponse;

public interface ApiV5Subway {

    @NotNull
    @POST("subway_stations/suggest.json")
    Single<BaseResponse<ApiV5SubwaySuggestResponse>> subwaySuggest(@NotNull @Body BaseRequest<ApiV5SubwaySuggestRequest> request);
}
