/*
 * Contract for loading one company by id as a Single wrapping the v3 API response envelope.
 */
package ru.melrivel.app2.shared.usecase.company

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Company

interface CompanyUseCase {
    fun getCompany(companyId: Int): Single<ApiV3BaseResponse<ApiV3Company>>
}
