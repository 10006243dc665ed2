package ru.melrivel.app2.shared.mapper.subscription

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.models.subscription.DataSubscriptionFilter
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionSearchParamsResponse
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5Booster
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5CreateSubscriptionFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toDataModel
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5FilterLocation

/**
 * A missing location becomes an empty FilterLocation, so the data model always holds one, while a
 * missing filter stays null.
 */
fun ApiV5SubscriptionSearchParamsResponse.toDataModel(): DataSubscriptionFilter {
    return DataSubscriptionFilter(
        query = query,
        location = location?.toDataModel() ?: FilterLocation(),
        filters = filters?.toDataModel()
    )
}

/**
 * Booster and filters are both derived from the same filters and are both null when it is null;
 * location is always sent, built with its geopoint, type and radius (addGeopoint = true).
 */
fun DataSubscriptionFilter.toApiV5CreateSubscriptionSearchParams(): ApiV5CreateSubscriptionSearchParams {
    return ApiV5CreateSubscriptionSearchParams(
        boosters = filters?.toApiV5Booster(),
        filters = filters?.toApiV5CreateSubscriptionFilter(),
        location = location.toApiV5FilterLocation(addGeopoint = true),
        query = query
    )
}
