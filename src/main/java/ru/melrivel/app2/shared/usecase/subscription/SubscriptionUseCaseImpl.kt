/*
 * Thin subscription layer in which listing, single lookup, creation and editing all delegate to
 * SubscriptionRepository, while createSearchSubscription calls ApiV3CloudService directly. The
 * repository methods return app models such as CreateSubscriptionResponse and DataSubscription,
 * but the direct service call hands back the raw v3 response envelope unchanged. No method adds
 * schedulers, so threading follows the repository or service streams.
 */
package ru.melrivel.app2.shared.usecase.subscription

import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.subscription.CreateSubscriptionResponse
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3CreateSubscriptionSearchRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CreateSubscriptionResponse
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.shared.pagination.data.datasource.VacancySubscriptionsPagingSource
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository

class SubscriptionUseCaseImpl(
    private val repository: SubscriptionRepository,
    private val apiV3CloudService: ApiV3CloudService
) : SubscriptionUseCase {

    /**
     * Returns the repository's paging source object itself rather than a Single of results.
     */
    override fun getSubscriptions(): VacancySubscriptionsPagingSource =
        repository.getSubscriptionsPagination()

    override fun createSubscription(
        notificationsEnabled: Boolean,
        searchFilter: SearchFilter
    ): Single<CreateSubscriptionResponse> =
        repository.createSubscription(notificationsEnabled, searchFilter)

    override fun getSubscription(id: Int): Single<Optional<DataSubscription>> =
        repository.getSubscription(id)

    /**
     * Unlike createSubscription, this takes a ready-built API request and bypasses the repository,
     * returning the service's ApiV3BaseResponse as it is.
     */
    override fun createSearchSubscription(
        request: ApiV3CreateSubscriptionSearchRequest
    ): Single<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>> =
        apiV3CloudService.createSubscription(request)

    override fun editSubscription(subscription: DataSubscription): Single<CreateSubscriptionResponse> =
        repository.editSubscription(subscription)
}
