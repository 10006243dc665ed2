package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wire model of one saved subscription; the field names in the annotations are the JSON keys and
 * must not change with the Kotlin names.
 */
data class ApiV5Subscription(
    @b_2("id")
    val id: Long,
    @b_2("is_receive_emails")
    val isReceiveEmails: Boolean,
    @b_2("search_params")
    val searchParams: ApiV5SubscriptionSearchParamsResponse,
    @b_2("new_vacancies_quantity")
    val newVacanciesQuantity: Long?
)
