/*
 * Retrofit service with two POST calls for vacancies, a full search and a suggestion lookup. Both
 * wrap their payloads in v5 envelopes and return RxJava Singles that emit once or fail.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest;
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse;
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestRequest;
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestResponse;

/**
 * API for the vacancies search
 */
public interface ApiV5SearchVacancy {

    /**
     * Carries ApiXAuthorization without a required argument, so the annotation's default applies.
     * The suggest call below has no such annotation at all.
     */
    @ApiXAuthorization
    @POST("vacancies/search.json")
    @NotNull
    Single<BaseResponse<ApiV5SearchResponse>> search(@NotNull @Body BaseRequest<ApiV5SearchRequest> request);

    @POST("vacancies/search/suggest.json")
    @NotNull
    Single<BaseResponse<ApiV5SearchSuggestResponse>> suggest(@NotNull @Body BaseRequest<ApiV5SearchSuggestRequest> request);

}
