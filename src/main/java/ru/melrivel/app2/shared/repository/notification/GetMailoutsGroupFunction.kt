package ru.melrivel.app2.shared.repository.notification

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3NotificationSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4MailoutsGroupsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

/**
 * The mailing groups as notification settings: one per group, on (status 1) when subscribed;
 * no rows is no settings.
 */
internal object GetMailoutsGroupFunction :
    Function<ApiV4BaseResponse<ApiV4MailoutsGroupsResponse>, List<ApiV3NotificationSettingsResponse>> {

    fun getInstance() = this

    override fun apply(t: ApiV4BaseResponse<ApiV4MailoutsGroupsResponse>): List<ApiV3NotificationSettingsResponse> =
        t.response.groups.orEmpty().map {
            ApiV3NotificationSettingsResponse(it.id, it.name.orEmpty(), it.type, if (it.isSubscribed) 1 else 0)
        }
}
