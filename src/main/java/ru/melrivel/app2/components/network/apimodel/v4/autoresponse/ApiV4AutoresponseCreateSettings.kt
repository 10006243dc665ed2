package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The type and flow are plain strings with no check on their values here.
 */
data class ApiV4AutoresponseCreateSettings(
    @b_2("is_moderation_verify")
    val isModerationVerify: Boolean?,
    @b_2("type_enabled")
    val typeEnabled: String?,
    @b_2("flow")
    val flow: String?,
)
