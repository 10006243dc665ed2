package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4UserStatus

/**
 * Ответ на запрос статусов пользователя.
 */
class ApiV4UserStatusesResponse(
    @SerializedName("statuses") val statuses: List<ApiV4UserStatus>?,
)
