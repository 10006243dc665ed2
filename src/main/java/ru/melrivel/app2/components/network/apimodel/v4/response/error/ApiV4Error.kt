package ru.melrivel.app2.components.network.apimodel.v4.response.error

import com.google.gson.annotations.SerializedName as JsonName

data class ApiV4Error(
    @field:JsonName("code")
    val code: String?,
    @field:JsonName("field")
    val field: String?,
    @field:JsonName("is_system")
    val isSystem: Boolean,
    @field:JsonName("user_message")
    val userMessage: String?,
    @field:JsonName("system_message")
    val systemMessage: String?
) {

    /**
     * Null fields print as "null". Only code and systemMessage are wrapped in quotes.
     */
    fun toAnalyticsString(): String {
        return "{" +
                "code='" + code + '\'' +
                ", field=" + field +
                ", isSystem=" + isSystem +
                ", userMessage=" + userMessage +
                ", systemMessage='" + systemMessage + '\'' +
                '}';
    }

}
