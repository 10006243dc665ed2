/*
 * Declares lookup of one company by id, returned as an Rx Single of the v3 API response wrapper.
 */
package ru.melrivel.app2.shared.repository.company

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Company

interface CompanyRepository {

    fun getCompany(companyId: Int): Single<ApiV3BaseResponse<ApiV3Company>>
}
