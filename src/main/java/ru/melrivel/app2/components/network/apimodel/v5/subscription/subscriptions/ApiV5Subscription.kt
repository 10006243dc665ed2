/*
 * Gson model of one saved vacancy subscription: its id, email opt-in flag, stored search
 * parameters and a nullable count of new vacancies.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName

data class ApiV5Subscription(
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_receive_emails")
    val isReceiveEmails: Boolean,
    @SerializedName("search_params")
    val searchParams: ApiV5SubscriptionSearchParamsResponse,
    @SerializedName("new_vacancies_quantity")
    val newVacanciesQuantity: Long?
)
