/*
 * Fetches a company, its counters and its salary aggregations through the injected service and
 * turns each reply into a domain entity. Each method wraps a feature-specific request model in
 * ApiV4BaseRequest, passes it to the matching service call, and maps the reply's response field
 * with the toEntity extension for that model. The service is the only state the class holds, and
 * the three calls do not depend on each other.
 */
package ru.melrivel.app2.features.company.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.features.company.data.ApiV4CompanyService
import ru.melrivel.app2.features.company.data.models.request.company.ApiV4CompanyRequest
import ru.melrivel.app2.features.company.data.models.request.counters.ApiV4CompanyCountersRequest
import ru.melrivel.app2.features.company.data.models.request.salary.ApiV4CompanySalaryRequest
import ru.melrivel.app2.features.company.data.models.response.company.toEntity
import ru.melrivel.app2.features.company.data.models.response.counters.toEntity
import ru.melrivel.app2.features.company.data.models.response.salary.toEntity
import ru.melrivel.app2.features.company.domain.entity.company.Company
import ru.melrivel.app2.features.company.domain.entity.counters.CompanyCounters
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository

class CompanyRepositoryImpl(
    private val api: ApiV4CompanyService
) : CompanyRepository {

    /**
     * Sends an empty fields list and five fixed extras names. Editing that list changes only what
     * is requested, not how the reply is mapped.
     */
    override fun getCompany(companyId: Int): Single<Company> {
        return api.getCompany(
            ApiV4BaseRequest(
                ApiV4CompanyRequest(
                    fields = listOf(),
                    companyId = companyId,
                    extras = listOf(
                        "branding",
                        "representations",
                        "medias",
                        "settings",
                        "verification_markers"
                    )
                )
            )
        ).map { it.response.toEntity() }
    }

    override fun getCompanyCounters(companyId: Int): Single<CompanyCounters> {
        return api.getCompanyCounters(
            ApiV4BaseRequest(
                ApiV4CompanyCountersRequest(companyId = companyId)
            )
        ).map { it.response.toEntity() }
    }

    /**
     * Passes limit and offset through unchecked, so the caller handles paging. For example, limit
     * 10 with offset 20 asks for items 21 to 30.
     */
    override fun getSalaryAggregations(
        companyId: Int,
        limit: Int,
        offset: Int
    ): Single<CompanySalaryData> {
        return api.getSalaryAggregations(
            ApiV4BaseRequest(
                ApiV4CompanySalaryRequest(
                    companyId = companyId,
                    limit = limit,
                    offset = offset,
                )
            )
        ).map { it.response.toEntity() }
    }

    companion object
}
