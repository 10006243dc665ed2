/*
 * Declares a Retrofit service with two POST endpoints for employment-center data, and Retrofit
 * builds the implementation from these annotations. Both calls send their payload inside
 * ApiV4BaseRequest, return an RxJava Single of ApiV4BaseResponse, and carry the ApiV4Authorization
 * annotation.
 */
package ru.melrivel.app2.components.network.service

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.annotations.ApiV4Authorization
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterBannerResponse
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeRequest
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeResponse
import ru.melrivel.app2.components.network.model.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse

interface ApiV4EmploymentCenter {

    /**
     * The default argument wraps a null payload, so callers can fetch the banner configuration
     * without building a request body.
     */
    @POST("employment_center/banner_configuration.json")
    @ApiV4Authorization
    fun getBannerEmploymentCenter(
        @Body request: ApiV4BaseRequest<Any?> = ApiV4BaseRequest(null)
    ): Single<ApiV4BaseResponse<ApiV4EmploymentCenterBannerResponse>>

    @POST("employment_center/subscribe.json")
    @ApiV4Authorization
    fun subscribeEmploymentCenter(
        @Body request: ApiV4BaseRequest<ApiV4EmploymentCenterSubscribeRequest>
    ): Single<ApiV4BaseResponse<ApiV4EmploymentCenterSubscribeResponse>>
}
