/*
 * Gson body of a paged subscriptions request: optional filter, fields and sort, plus offset and
 * limit, which are non-null and required.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName

data class ApiV5SubscriptionsRequest(
    @SerializedName("filter")
    val filter: ApiV5VacancySubscriptionFilter?,
    @SerializedName("fields")
    val fields: List<String>?,
    @SerializedName("sort")
    val sort: ApiV5SubscriptionsSort?,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int
)
