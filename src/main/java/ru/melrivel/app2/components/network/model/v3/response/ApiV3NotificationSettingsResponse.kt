/*
 * Describes one notification setting with its type and integer status; snake_case keys like
 * type_id map to camelCase properties.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3NotificationSettingsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("status") val status: Int
)
