package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionCreateRequest;
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionCreateResponse;
import ru.melrivel.app2.components.network.apimodel.v5.subscription.edit.ApiV5SubscriptionEditRequest;
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsRequest;
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsResponse;

/**
 * API for the vacancy subscription
 */
public interface ApiV5VacancySubscriptionService {

    /**
     * Fetch all vacancy subscriptions
     */
    @ApiXAuthorization(required = true)
    @POST("me/vacancies/subscriptions.json")
    @NotNull
    Single<BaseResponse<ApiV5SubscriptionsResponse>> getSubscriptions(@NotNull @Body BaseRequest<ApiV5SubscriptionsRequest> request);

    /**
     * Create a new vacancy's subscription
     */
    @ApiXAuthorization(required = true)
    @POST("me/vacancies/subscription/create.json")
    @NotNull
    Single<BaseResponse<ApiV5SubscriptionCreateResponse>> createSubscription(@NotNull @Body BaseRequest<ApiV5SubscriptionCreateRequest> request);

    /**
     * Edit a vacancy's subscription
     */
    @ApiXAuthorization(required = true)
    @POST("me/vacancies/subscription/edit.json")
    @NotNull
    Single<BaseResponse<ApiV5SubscriptionCreateResponse>> editSubscription(@NotNull @Body BaseRequest<ApiV5SubscriptionEditRequest> request);
}
