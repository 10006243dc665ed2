/*
 * Declares the vacancy subscription calls as Retrofit POSTs under me/vacancies/: list, create,
 * delete and edit. All are marked Auth2(required = true). Payloads travel in BaseRequest; list,
 * create and edit return a Single of BaseResponse, while delete returns Completable.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionCreateRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionCreateResponse
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.edit.ApiV5SubscriptionEditRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsResponse

interface SubscriptionApi {

    @Auth2(required = true)
    @POST("me/vacancies/subscriptions.json")
    fun getSubscriptions(
        @Body request: BaseRequest<ApiV5SubscriptionsRequest>
    ) : Single<BaseResponse<ApiV5SubscriptionsResponse>>

    /**
     * Each subscription to the returned Single sends a new create request.
     */
    @Auth2(required = true)
    @POST("me/vacancies/subscription/create.json")
    fun createSubscription(
        @Body request: BaseRequest<ApiV5SubscriptionCreateRequest>
    ) : Single<BaseResponse<ApiV5SubscriptionCreateResponse>>

    /**
     * Completable drops any response body, so the caller only sees completion or an error.
     */
    @Auth2(required = true)
    @POST("me/vacancies/subscription/delete.json")
    fun deleteSubscription(
        @Body request: BaseRequest<ApiV5SubscriptionDeleteRequest>
    ) : Completable

    /**
     * Edit returns the same ApiV5SubscriptionCreateResponse type as createSubscription, so both
     * results share one parsed shape.
     */
    @Auth2(required = true)
    @POST("me/vacancies/subscription/edit.json")
    fun editSubscription(
        @Body request: BaseRequest<ApiV5SubscriptionEditRequest>
    ) : Single<BaseResponse<ApiV5SubscriptionCreateResponse>>

}
