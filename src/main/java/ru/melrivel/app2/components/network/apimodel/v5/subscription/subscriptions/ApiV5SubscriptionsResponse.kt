package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Total is required and may exceed the size of one page of subscriptions.
 */
data class ApiV5SubscriptionsResponse(
    @b_2("subscriptions")
    val subscriptions: List<ApiV5Subscription>?,
    @b_2("total")
    val total: Int,
)
