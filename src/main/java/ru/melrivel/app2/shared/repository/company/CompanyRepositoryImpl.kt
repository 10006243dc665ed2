/*
 * Implements CompanyRepository by passing the id straight to the v3 cloud service and returning
 * its Single unchanged, so errors and threading come from the service.
 */
package ru.melrivel.app2.shared.repository.company

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Company
import ru.melrivel.app2.components.network.service.ApiV3CloudService

class CompanyRepositoryImpl(
    private val service: ApiV3CloudService,
) : CompanyRepository {

    override fun getCompany(companyId: Int): Single<ApiV3BaseResponse<ApiV3Company>> {
        return service.getCompany(companyId)
    }
}
