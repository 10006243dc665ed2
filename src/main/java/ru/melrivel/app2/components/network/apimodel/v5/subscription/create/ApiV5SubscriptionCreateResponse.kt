/*
 * Gson model of the create reply: an is_succeed flag and a Long subscription id.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.create

import com.google.gson.annotations.SerializedName

data class ApiV5SubscriptionCreateResponse(
    @SerializedName("is_succeed") val isSucceed: Boolean,
    @SerializedName("subscription_id") val subscriptionId: Long
)
