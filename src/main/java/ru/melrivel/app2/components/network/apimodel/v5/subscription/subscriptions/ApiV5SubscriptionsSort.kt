/*
 * Sort keys for the subscriptions request.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName

enum class ApiV5SubscriptionsSort {
    /**
     * Gson reads and writes each constant by its SerializedName string, not its Kotlin name.
     */
    @SerializedName("is_receive_emails")
    IS_RECEIVE_EMAILS,

    @SerializedName("modified_date")
    MODIFIED_DATE
}
