/*
 * Gson request body carrying a single Long id under the "id" key.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.create

import com.google.gson.annotations.SerializedName

data class ApiV5SubscriptionDeleteRequest(
    @SerializedName("id") val id: Long
)
