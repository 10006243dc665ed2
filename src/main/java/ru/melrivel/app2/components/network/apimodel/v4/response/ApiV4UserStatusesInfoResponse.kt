/*
 * Wraps a nullable list of user status info entries read from the key "rows".
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4UserStatusInfo

class ApiV4UserStatusesInfoResponse(
    @SerializedName("rows") val statusesInfo: List<ApiV4UserStatusInfo>?,
)
