/*
 * Implements CompanyUseCase by delegating to CompanyRepository and subscribing on the IO
 * scheduler, so the request does not start on the caller's thread.
 */
package ru.melrivel.app2.shared.usecase.company

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Company
import ru.melrivel.app2.shared.repository.company.CompanyRepository

class CompanyUseCaseImpl(
    private val repository: CompanyRepository
) : CompanyUseCase {

    /**
     * subscribeOn only chooses where the upstream starts; callers still pick the thread results
     * arrive on with observeOn.
     */
    override fun getCompany(companyId: Int): Single<ApiV3BaseResponse<ApiV3Company>> =
        repository.getCompany(companyId)
            .subscribeOn(Schedulers.io())
}
