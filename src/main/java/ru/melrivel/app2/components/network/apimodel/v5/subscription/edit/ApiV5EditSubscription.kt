package ru.melrivel.app2.components.network.apimodel.v5.subscription.edit

import com.google.gson.annotations.SerializedName as JsonName

import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams

/**
 * @param isReceiveEmails Получать письма с новыми вакансиями на электронную почту
 */
public data class ApiV5EditSubscription(

    @[JsonName("id")]
    public val id: Long,

    @[JsonName("is_receive_emails")]
    public val isReceiveEmails: Boolean,

    @[JsonName("search_params")]
    public val searchParams: ApiV5CreateSubscriptionSearchParams
)
