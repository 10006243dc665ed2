/*
 * Gson envelope wrapping the subscription under the "subscription" JSON key.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.create

import com.google.gson.annotations.SerializedName

data class ApiV5SubscriptionCreateRequest(
    @SerializedName("subscription") val subscription: ApiV5CreateSubscription
)
