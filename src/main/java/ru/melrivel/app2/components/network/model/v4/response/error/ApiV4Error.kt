/*
 * One API error as Gson binds it, plus a flat string form of it for analytics.
 */
package ru.melrivel.app2.components.network.model.v4.response.error

import com.google.gson.annotations.SerializedName

data class ApiV4Error(
    @SerializedName("code") val code: String,
    @SerializedName("field") val field: String?,
    @SerializedName("is_system") val isSystem: Boolean,
    @SerializedName("user_message") val userMessage: String?,
    @SerializedName("system_message") val systemMessage: String
) {

    fun toAnalyticsString(): String {
        // Only code and systemMessage are quoted, so a null field or userMessage prints bare as
        // null.
        return "{code='$code', field=$field, isSystem=$isSystem, userMessage=$userMessage, " +
                "systemMessage='$systemMessage'}"
    }
}
