/*
 * Forwards employment center calls straight to the v4 service, adding only the request envelope on
 * subscribe; threading and error handling are left to the returned Single and whoever subscribes
 * to it.
 */
package ru.melrivel.app2.shared.repository.employmentcenter

import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterBannerResponse
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeRequest
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeResponse
import ru.melrivel.app2.components.network.model.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.service.ApiV4EmploymentCenter

class EmploymentCenterRepositoryImpl(
    private val serviceV4: ApiV4EmploymentCenter
) : EmploymentCenterRepository {

    override fun loadBanner(): Single<ApiV4BaseResponse<ApiV4EmploymentCenterBannerResponse>> {
        // Returned unchanged: no scheduler, retry or mapping is applied here.
        return serviceV4.getBannerEmploymentCenter()
    }

    override fun subscribe(
        subscribeRequest: ApiV4EmploymentCenterSubscribeRequest
    ): Single<ApiV4BaseResponse<ApiV4EmploymentCenterSubscribeResponse>> {
        // The service takes the ApiV4BaseRequest envelope, so the caller's request is wrapped here
        // rather than by each caller.
        return serviceV4.subscribeEmploymentCenter(ApiV4BaseRequest(subscribeRequest))
    }

}
