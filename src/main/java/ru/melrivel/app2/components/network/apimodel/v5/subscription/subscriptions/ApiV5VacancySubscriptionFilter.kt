/*
 * Request filter naming the subscription ids to fetch, sent under the request's filter key.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName

data class ApiV5VacancySubscriptionFilter(
    @SerializedName("subscription_ids")
    val subscriptionIds: List<Long>?
)
