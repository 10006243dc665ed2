package ru.melrivel.app2.components.network.apimodel.v4.responses.request

import com.google.gson.annotations.SerializedName

/**
 * Offset is required while limit is nullable; ids, fields, status and hasNew default to empty or
 * null when not set.
 */
data class ApiV4ResponsesRequest(
    @SerializedName("limit") val limit: Int?,
    @SerializedName("offset") val offset: Int,
    @SerializedName("resume_ids") val resumeIds: List<Int>,
    /**
     * Идентификаторы откликов
     */
    @SerializedName("ids") val ids: List<Int> = emptyList(),
    @SerializedName("fields") val fields: List<String> = emptyList(),
    /**
     * Статус отклика
     */
    @SerializedName("status") val status: Status? = null,
    @SerializedName("has_new") val hasNew: Boolean? = null,
) {
    /**
     * Each constant is sent under its snake_case SerializedName, so renaming a constant keeps the wire
     * value unchanged.
     */
    enum class Status {
        @SerializedName("vacancy_archived") VACANCY_ARCHIVED,
        @SerializedName("company_in_blacklist") COMPANY_IN_BLACKLIST,
        @SerializedName("incoming") INCOMING,
        @SerializedName("interview") INTERVIEW,
        @SerializedName("rejected") REJECTED,
    }
}
