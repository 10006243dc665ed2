/*
 * Loads one page of a company's feedback for the shared Rx paging base. loadPage turns the offset
 * and page size into a limit/offset request and calls the company API. It maps each returned row
 * into a ZalneVia domain object and returns those rows with the server's total. The source keeps
 * only the API and the company id, so each page load is its own request.
 */
package ru.melrivel.app2.features.company.data.datasource

import company.api.CompanyApi
import api.v4.dto.ApiV4CompanyFeedbacksResponse
import api.v4.request.CompanyFeedbacksRequest
import app.util.date.parseDateWithDefaultPattern
import ru.melrivel.app2.features.company.domain.entity.company.ZalneVia
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.features.company.data.models.response.company.ApiV4FeedbackWorkStatus
import ru.melrivel.app2.features.company.domain.entity.company.EmployeeStatus
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource

class ZalneViaPagingSource(
    private val api: CompanyApi,
    private val companyId: Int
) : BaseRxPagingSource<ZalneVia>() {

    /**
     * offset and pageSize pass straight into the request as offset and limit. For example, offset
     * 20 with pageSize 20 asks for up to 20 rows starting at position 20.
     */
    override fun loadPage(offset: Int, pageSize: Int): Single<PagedItems<ZalneVia>> {
        val request = CompanyFeedbacksRequest(
            companyId = companyId,
            limit = pageSize,
            offset = offset
        )

        return api.getCompanyFeedbacks(ApiV4BaseRequest(request)).map { response ->
            val payload = response.response as ApiV4CompanyFeedbacksResponse
            // A null rows list gives an empty page rather than an error. The nested profession and
            // region are copied only when present and stay null otherwise.
            val items = payload.rows.orEmpty().map { item ->
                ZalneVia(
                    commentPositive = item.commentPositive,
                    commentNegative = item.commentNegative,
                    commentMain = item.commentMain,
                    commonRating = item.commonRating,
                    profession = item.profession?.let { p ->
                        DataProfessionSuggest(
                            id = p.id,
                            name = p.name,
                            shortName = p.shortName,
                            image = p.image,
                            vacancyCount = p.vacancyCount
                        )
                    },
                    region = item.region?.let { r -> DataCity(id = r.id, name = r.name) },
                    employeeStatus = when (item.workStatus) {
                        // Any work status other than these three, null included, falls to
                        // EmployeeStatus.UNKNOWN.
                        ApiV4FeedbackWorkStatus.WORKING -> EmployeeStatus.EMPLOYEE
                        ApiV4FeedbackWorkStatus.WORKED -> EmployeeStatus.FORMER_EMPLOYEE
                        ApiV4FeedbackWorkStatus.INTERVIEWED -> EmployeeStatus.INTERVIEWED
                        else -> EmployeeStatus.UNKNOWN
                    },
                    createdAt = item.createdAt?.let { parseDateWithDefaultPattern(it) }
                )
            }

            // The total comes from the payload, so it can differ from the number of rows on this
            // page.
            PagedItems(items, payload.total)
        }
    }
}
