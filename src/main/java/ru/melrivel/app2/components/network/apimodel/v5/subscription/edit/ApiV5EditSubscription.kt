package ru.melrivel.app2.components.network.apimodel.v5.subscription.edit

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams

/**
 * @param isReceiveEmails Получать письма с новыми вакансиями на электронную почту
 */
public data class ApiV5EditSubscription(

    @[SerializedName("id")]
    public val id: Long,

    @[SerializedName("is_receive_emails")]
    public val isReceiveEmails: Boolean,

    @[SerializedName("search_params")]
    public val searchParams: ApiV5CreateSubscriptionSearchParams
)
