/*
 * Retrofit service that posts to vacancies.json to look up vacancies by id. It reuses the v4
 * request and response payloads inside the v5 envelopes.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;

public interface ApiV6Vacancies {
    /**
     * ApiXAuthorization is set with required = false explicitly. The Single emits the parsed
     * response once or an error.
     */
    @POST("vacancies.json")
    @ApiXAuthorization(required = false)
    @NotNull
    Single<BaseResponse<ApiV4VacanciesResponse>> getVacanciesById(@NotNull @Body BaseRequest<ApiV4VacanciesRequest> request);
}
