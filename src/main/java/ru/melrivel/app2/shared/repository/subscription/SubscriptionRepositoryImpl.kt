package ru.melrivel.app2.shared.repository.subscription

import app.network.api.SubscriptionApi
import io.reactivex.Completable
import io.reactivex.Single
import mappers.SubscriptionCriteriaMapper
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscription
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionCreateRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5SubscriptionDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.edit.ApiV5EditSubscription
import ru.melrivel.app2.components.network.apimodel.v5.subscription.edit.ApiV5SubscriptionEditRequest
import ru.melrivel.app2.shared.pagination.data.datasource.VacancySubscriptionsPagingSource
import searchfilter.SearchFilterMapper
import searchfilter.mapper.toApiSort

/**
 * Builds v5 API requests for vacancy subscriptions; every request body is wrapped in BaseRequest
 * before it is sent.
 */
class SubscriptionRepositoryImpl(
    private val api: SubscriptionApi,
) : SubscriptionRepository {

    override fun deleteSubscription(id: Long): Completable {
        val request = BaseRequest(ApiV5SubscriptionDeleteRequest(id))
        return api.deleteSubscription(request)
    }

    /**
     * Subscriptions created here always have mail delivery switched on, whatever the filter holds.
     */
    override fun createSubscription(filter: SearchFilter): Single<*> {
        val filters = filter.filters
        val query = filter.query
        val sort = filter.sort
        val location = filter.location

        // Fixed to true, so this method never creates a subscription with mail turned off.
        val isMailSubscribe = true

        // Map the search filter to the API model
        val apiLocation = ApiV5FilterLocation(
            geopoint = SearchFilterMapper.toGeoPoint(location.geopoint),
            type = location.type,
            name = location.name,
            regionId = location.regionId.takeIf { it > 0 },
            maxDistance = location.maxDistance
        )

        // With no filters both create and booster stay null, and the search params carry only
        // location, query and sort.
        val apiCreate = filters?.let { SearchFilterMapper.toCreateFilter(it) }

        val apiBooster = filters?.let {
            SearchFilterMapper.toBooster(it)
        }

        val apiSort = sort.toApiSort()

        val searchParams = ApiV5CreateSubscriptionSearchParams(
            booster = apiBooster,
            create = apiCreate,
            location = apiLocation,
            what = query,
            order = apiSort
        )

        val apiSubscription = ApiV5CreateSubscription(
            isMailSubscribe = isMailSubscribe,
            searchParams = searchParams,
        )

        val request = BaseRequest(ApiV5SubscriptionCreateRequest(apiSubscription))

        // Only the inner response is emitted; a failed call surfaces as a Single error.
        return api.createSubscription(request)
            .map { it.response }
    }

    override fun createPagingSource(): VacancySubscriptionsPagingSource {
        return VacancySubscriptionsPagingSource(api)
    }

    /**
     * A null isMailSubscribe is sent as true, so editing never switches mail off by leaving it
     * unset.
     */
    override fun editSubscription(subscription: DataSubscription): Single<*> {
        val requestBody = ApiV5SubscriptionEditRequest(
            apiSubscription = ApiV5EditSubscription(
                id = subscription.id,
                isMailSubscribe = subscription.isMailSubscribe ?: true,
                searchParams = SubscriptionCriteriaMapper.toSearchParams(subscription.criteria)
            )
        )
        val request = BaseRequest(apiRequest = requestBody)

        return api.editSubscription(request = request)
            .map { it.response }
    }
}
