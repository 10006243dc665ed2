/*
 * Retrofit service with one POST call to me/resumes/statistics.json that returns resume
 * statistics. The request and response payloads are wrapped in the v5 BaseRequest and BaseResponse
 * envelopes.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest;
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse;

public interface ApiV5Profile {

    /**
     * Marked ApiXAuthorization(required = true). The Single emits the parsed statistics once, or
     * fails with the transport or parsing error.
     */
    @ApiXAuthorization(required = true)
    @POST("me/resumes/statistics.json")
    @NotNull
    Single<BaseResponse<ApiV5ResumeStatisticsResponse>> getCvsStatistics(@NotNull @Body BaseRequest<ApiV5ResumeStatisticsRequest> request);
}
