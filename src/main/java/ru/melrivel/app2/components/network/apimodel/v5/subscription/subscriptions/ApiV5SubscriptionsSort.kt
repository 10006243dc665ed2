package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each constant is sent under its annotated name, not the enum name.
 */
enum class ApiV5SubscriptionsSort {
    @b_2("is_receive_emails")
    IS_RECEIVE_EMAILS,

    @b_2("modified_date")
    MODIFIED_DATE
}
