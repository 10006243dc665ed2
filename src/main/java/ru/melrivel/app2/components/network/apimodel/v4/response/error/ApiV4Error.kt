/*
 * Gson model of one error entry in a v4 API error body, plus a hand-built string form of it for
 * analytics.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.error

import com.google.gson.annotations.SerializedName

data class ApiV4Error(
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("field")
    val field: String?,
    @field:SerializedName("is_system")
    val isSystem: Boolean,
    @field:SerializedName("user_message")
    val userMessage: String?,
    @field:SerializedName("system_message")
    val systemMessage: String?
) {

    /**
     * Only code and systemMessage are put in single quotes; null properties print as the text
     * null, e.g. {code='null', field=null, isSystem=false, userMessage=null,
     * systemMessage='null'}.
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
