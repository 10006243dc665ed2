/*
 * Gson model of one page of subscriptions; total counts all matches, and the list may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName

data class ApiV5SubscriptionsResponse(
    @SerializedName("subscriptions")
    val subscriptions: List<ApiV5Subscription>?,
    @SerializedName("total")
    val total: Int,
)
