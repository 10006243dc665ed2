package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Booster
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Sort

/**
 * Every field defaults to null, so a missing key in the response leaves that part unset rather
 * than failing to build the object.
 */
data class ApiV5SubscriptionSearchParamsResponse(
    @b_2("boosters")
    val boosters: ApiV5Booster? = null,
    @b_2("filters")
    val filters: ApiV5FilterResponse? = null,
    @b_2("location")
    val location: ApiV5FilterLocation? = null,
    @b_2("query")
    val query: String? = null,
    @b_2("sort")
    val sort: ApiV5Sort? = null
)
