/*
 * Gson settings object nested in the create-list request, with three nullable fields.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseCreateSettings(
    @SerializedName("is_moderation_verify")
    val isModerationVerify: Boolean?,
    @SerializedName("type_enabled")
    val typeEnabled: String?,
    @SerializedName("flow")
    val flow: String?,
)
