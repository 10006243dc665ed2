/*
 * Gson model of the search a subscription stores, nested under its search_params key.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Booster
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Sort

/**
 * All five parts are nullable and default to null, which also gives Kotlin a no-argument
 * constructor, so any subset may appear.
 */
data class ApiV5SubscriptionSearchParamsResponse(
    @SerializedName("boosters")
    val boosters: ApiV5Booster? = null,
    @SerializedName("filters")
    val filters: ApiV5FilterResponse? = null,
    @SerializedName("location")
    val location: ApiV5FilterLocation? = null,
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("sort")
    val sort: ApiV5Sort? = null
)
