/*
 * Wraps an edited subscription under the JSON key "subscription" for Gson to serialize.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.edit

import com.google.gson.annotations.SerializedName

public data class ApiV5SubscriptionEditRequest(

    @[SerializedName("subscription")]
    public val subscription: ApiV5EditSubscription
)
