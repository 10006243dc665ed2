/*
 * Builds v5 request envelopes for subscription calls and turns the SubscriptionApi replies into
 * app models. Creation maps a SearchFilter's location, filters, boosters, query and sort into
 * search params. Editing converts a DataSubscription's criteria with a subscription mapper. Both
 * reduce the reply to a success flag plus a subscription id. Deletion and the single-subscription
 * lookup wrap an id in a request, while paging is handed to a separate paging source that shares
 * the same API. The class holds no state beyond the API, so its calls may come in any order.
 */
package ru.melrivel.app2.shared.repository.subscription

import app.network.api.SubscriptionApi
import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.subscription.CreateSubscriptionResponse
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscription
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionCreateRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.edit.ApiV5EditSubscription
import ru.melrivel.app2.components.network.apimodel.v5.subscription.edit.ApiV5SubscriptionEditRequest
import ru.melrivel.app2.shared.pagination.data.datasource.VacancySubscriptionsPagingSource
import java.util.Optional
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5VacancySubscriptionFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5Booster
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5CreateSubscriptionFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5FilterLocation
import ru.melrivel.app2.shared.mapper.subscription.toApiV5CreateSubscriptionSearchParams
import ru.melrivel.app2.shared.mapper.subscription.toDataModel
import searchfilter.mapper.toApiSort

class SubscriptionRepositoryImpl(
    private val api: SubscriptionApi,
) : SubscriptionRepository {

    /**
     * Wraps the id in a delete request inside the BaseRequest envelope and returns the API's
     * Completable as is, so errors reach the subscriber unchanged.
     */
    fun deleteSubscription(id: Long): Completable {
        val request = BaseRequest(ApiV5SubscriptionDeleteRequest(id))
        return api.deleteSubscription(request)
    }

    /** The subscription with this id among the user's, empty when there is none. */
    override fun getSubscription(id: Int): Single<Optional<DataSubscription>> =
        api.getSubscriptions(BaseRequest(ApiV5SubscriptionsRequest(ApiV5VacancySubscriptionFilter(listOf(id.toLong())), null, null, 0, 1)))
            .map { Optional.ofNullable(it.response.subscriptions?.firstOrNull { s -> s.id == id.toLong() }?.toDataModel()) }

    /**
     * Reads the four parts of the filter, maps each to its API form and sends one create request;
     * only isSucceed and subscriptionId are kept from the reply.
     */
    override fun createSubscription(notificationsEnabled: Boolean, filter: SearchFilter): Single<CreateSubscriptionResponse> {
        val filters = filter.filters
        val query = filter.query
        val sort = filter.sort
        val location = filter.location

        val isMailSubscribe = true

        // Map the search filter to the API model
        val apiLocation = location.toApiV5FilterLocation()

        // When filter.filters is null, both the subscription filters and the boosters stay null in
        // the search params instead of being given defaults.
        val apiCreate = filters?.let { it.toApiV5CreateSubscriptionFilter() }

        val apiBooster = filters?.let {
            it.toApiV5Booster()
        }

        val apiSort = sort.toApiSort()

        val searchParams = ApiV5CreateSubscriptionSearchParams(
            boosters = apiBooster,
            filters = apiCreate,
            location = apiLocation,
            query = query,
            sort = apiSort
        )

        val apiSubscription = ApiV5CreateSubscription(
            isReceiveEmails = isMailSubscribe,
            searchParams = searchParams,
        )

        val request = BaseRequest(ApiV5SubscriptionCreateRequest(apiSubscription))

        return api.createSubscription(request)
            .map { CreateSubscriptionResponse(it.response.isSucceed, it.response.subscriptionId) }
    }

    /**
     * Each call builds a new paging source over the same API, so paging state is not shared
     * between callers.
     */
    override fun getSubscriptionsPagination(): VacancySubscriptionsPagingSource {
        return VacancySubscriptionsPagingSource(api)
    }

    override fun editSubscription(subscription: DataSubscription): Single<CreateSubscriptionResponse> {
        // A null isMailSubscribe is sent as true, so only an explicit false turns email off; the
        // criteria go through the subscription mapper, not the SearchFilter mappers used on
        // create.
        val requestBody = ApiV5SubscriptionEditRequest(
            subscription = ApiV5EditSubscription(
                id = subscription.id,
                isReceiveEmails = subscription.isMailSubscribe ?: true,
                searchParams = subscription.criteria.toApiV5CreateSubscriptionSearchParams()
            )
        )
        val request = BaseRequest(request = requestBody)

        // The edit reply is reduced the same way as on create, to a success flag and a
        // subscription id.
        return api.editSubscription(request = request)
            .map { CreateSubscriptionResponse(it.response.isSucceed, it.response.subscriptionId) }
    }
}
