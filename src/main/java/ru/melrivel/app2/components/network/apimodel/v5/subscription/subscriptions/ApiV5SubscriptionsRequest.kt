package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request for a page of subscriptions; offset and limit are required while filter, fields and sort
 * may be null.
 */
data class ApiV5SubscriptionsRequest(
    @b_2("filter")
    val filter: ApiV5VacancySubscriptionFilter?,
    @b_2("fields")
    val fields: List<String>?,
    @b_2("sort")
    val sort: ApiV5SubscriptionsSort?,
    @b_2("offset")
    val offset: Int,
    @b_2("limit")
    val limit: Int
)
