/*
 * Retrofit service with one POST call that fetches subway lines. It pairs the v4 line request and
 * response payloads with the v5 BaseRequest and BaseResponse envelopes, and the Single emits the
 * parsed response once or an error.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.apimodel.v4.subway.ApiV4SubwayLinesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.subway.ApiV4SubwayLinesResponse;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;

public interface ApiV4SubwayLines {


    @POST("subway_lines.json")
    @NotNull
    Single<BaseResponse<ApiV4SubwayLinesResponse>> getSubwayLines(@Body @NotNull BaseRequest<ApiV4SubwayLinesRequest> request);


}
