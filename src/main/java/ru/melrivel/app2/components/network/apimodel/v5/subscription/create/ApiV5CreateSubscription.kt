/*
 * Gson body for creating a subscription: an email-receiving flag plus the search parameters it
 * holds.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.create

import com.google.gson.annotations.SerializedName

data class ApiV5CreateSubscription(
    @SerializedName("is_receive_emails") val isReceiveEmails: Boolean,
    @SerializedName("search_params") val searchParams: ApiV5CreateSubscriptionSearchParams
)
