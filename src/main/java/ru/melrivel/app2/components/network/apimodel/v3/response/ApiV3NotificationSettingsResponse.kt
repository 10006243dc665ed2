/*
 * Describes one notification setting; the JSON key type_id maps to typeId, while id, name and
 * status keep their names.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3NotificationSettingsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("status")
    val status: Int
)
