/*
 * Declares the employment center network calls, fetching a banner and sending a subscription, each
 * answered by one response wrapped in the v4 envelope.
 */
package ru.melrivel.app2.shared.repository.employmentcenter

import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterBannerResponse
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeRequest
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeResponse
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse

interface EmploymentCenterRepository {

    fun loadBanner(): Single<ApiV4BaseResponse<ApiV4EmploymentCenterBannerResponse>>

    /**
     * Takes the bare request, not the ApiV4BaseRequest wrapper.
     */
    fun subscribe(
        subscribeRequest: ApiV4EmploymentCenterSubscribeRequest
    ): Single<ApiV4BaseResponse<ApiV4EmploymentCenterSubscribeResponse>>

}
