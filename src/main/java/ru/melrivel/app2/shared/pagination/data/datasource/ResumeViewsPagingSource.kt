/*
 * Loads one page of views of a single resume. `loadPage` runs the API call inside `rxSingle`,
 * unwraps the response envelope, and maps each view to a `ResumeViewItem`. The page's items are
 * paired with the total count reported by the server.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.ResumeApi
import converters.toOfferBranch
import coroutines.rxSingle
import app.listing.PagedItems
import model.ResumeViewItem
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.views.ApiV4ResumeViewsRequest
import io.reactivex.Single

class ResumeViewsPagingSource(
    private val api: ResumeApi,
    private val resumeId: Int
) : BaseRxPagingSource<ResumeViewItem>() {

    /**
     * `offset` and `limit` go into the request unchanged, so their units are whatever
     * `BaseRxPagingSource` passes in.
     */
    override fun loadPage(offset: Int, limit: Int): Single<PagedItems<ResumeViewItem>> =
        rxSingle {
            api.getResumeViews(
                ApiV4BaseRequest(
                    ApiV4ResumeViewsRequest(
                        id = resumeId,
                        limit = limit,
                        offset = offset
                    )
                )
            )
        }
            .map { it.response }
            .map { response ->
                val vacancies = response.views.map { view ->
                    ResumeViewItem(
                        companyId = view.company?.id ?: 0,
                        viewDate = view.viewDate,
                        isNew = view.isNew,
                        offerBranches = view.company?.offerBranches?.map { it.toOfferBranch() },
                        companyName = view.company?.name
                    )
                }
                // A view with no company still yields an item, with `companyId` 0 and a null name
                // and null branches. `total` is the server's count, not the size of this page.
                PagedItems(
                    items = vacancies,
                    total = response.total
                )
            }
}
