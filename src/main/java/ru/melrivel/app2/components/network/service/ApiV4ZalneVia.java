/*
 * Retrofit service for company feedback, with one call that fetches rating categories and one that
 * creates a feedback entry. Both are Kotlin suspend functions seen from Java. Each therefore takes
 * a trailing Continuation and returns Object, which is either the result or the coroutine
 * suspension marker.
 */
package ru.melrivel.app2.components.network.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryRequest;
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryResponse;
import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateFeedbackRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;

public interface ApiV4ZalneVia {

    @POST("company/feedbacks/rating_categories.json")
    @Nullable
    Object getCompanyRatingCategories(@NotNull @Body ApiV4BaseRequest<ApiV4CompanyRatingCategoryRequest> request,
                                      @NotNull Continuation<? super ApiV4BaseResponse<ApiV4CompanyRatingCategoryResponse>> continuation);

    /**
     * Unlike the rating-categories call, this one is marked ApiXAuthorization(required = true).
     * The Unit continuation type means callers get only completion or an exception, with no parsed
     * body.
     */
    @POST("company/feedback/create.json")
    @ApiXAuthorization(required = true)
    @Nullable
    Object createFeedback(@NotNull @Body ApiV4BaseRequest<ApiV4CreateFeedbackRequest> request,
                          @NotNull Continuation<? super Unit> continuation);
}
