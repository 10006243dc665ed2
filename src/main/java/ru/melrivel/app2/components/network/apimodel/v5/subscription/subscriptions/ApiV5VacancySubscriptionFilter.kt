package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null list leaves the filter without ids.
 */
data class ApiV5VacancySubscriptionFilter(
    @b_2("subscription_ids")
    val subscriptionIds: List<Long>?
)
