/*
 * Request body wrapping an integer-to-integer map serialized under the "groups" key.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName

data class ApiV3NotificationSettingsRequest(
    @SerializedName("groups") val groups: Map<Int, Int>
)
