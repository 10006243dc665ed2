/*
 * Loads pages of profession suggestions for one fixed query from ApiV4Service. Each loadPage call
 * builds a request from the page number and size it is given. It maps every returned profession
 * into a DataProfessionSuggest. The server's total is passed along so the paging base class can
 * decide whether more pages follow.
 */
package ru.melrivel.app2.shared.suggester.data.repository.profession

import app.network.api.ApiV4Service
import app.listing.PagedItems
import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionRequest
import ru.melrivel.app2.components.network.service.requestAsSingle
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource

internal class ProfessionsSuggestPagingSource(
    private val service: ApiV4Service,
    private val query: String
) : BaseRxPagingSource<DataProfessionSuggest>() {

    override fun loadPage(pageNumber: Int, pageSize: Int): Single<PagedItems<DataProfessionSuggest>> {
        // The page number goes into offset unchanged, and the request asks for an empty list of
        // fields.
        val request = ApiV4ProfessionRequest(
            fields = emptyList(),
            query = query,
            limit = pageSize,
            offset = pageNumber
        )
        return service.requestAsSingle(request, ApiV4Service::suggestProfessions)
            .map { payload ->
                PagedItems(
                    items = payload.professions.map {
                        DataProfessionSuggest(
                            id = it.id,
                            name = it.name,
                            shortName = it.shortName,
                            image = it.image,
                            vacancyCount = it.vacancyCount
                        )
                    },
                    total = payload.total
                )
            }
    }
}
