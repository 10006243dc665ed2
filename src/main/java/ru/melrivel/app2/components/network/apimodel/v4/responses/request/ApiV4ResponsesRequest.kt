package ru.melrivel.app2.components.network.apimodel.v4.responses.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Offset is required while limit is nullable; ids, fields, status and hasNew default to empty or
 * null when not set.
 */
data class ApiV4ResponsesRequest(
    @JsonName("limit") val limit: Int?,
    @JsonName("offset") val offset: Int,
    @JsonName("resume_ids") val resumeIds: List<Int>,
    /**
     * Идентификаторы откликов
     */
    @JsonName("ids") val ids: List<Int> = emptyList(),
    @JsonName("fields") val fields: List<String> = emptyList(),
    /**
     * Статус отклика
     */
    @JsonName("status") val status: Status? = null,
    @JsonName("has_new") val hasNew: Boolean? = null,
) {
    /**
     * Each constant is sent under its snake_case JsonName, so renaming a constant keeps the wire
     * value unchanged.
     */
    enum class Status {
        @JsonName("vacancy_archived") VACANCY_ARCHIVED,
        @JsonName("company_in_blacklist") COMPANY_IN_BLACKLIST,
        @JsonName("incoming") INCOMING,
        @JsonName("interview") INTERVIEW,
        @JsonName("rejected") REJECTED,
    }
}
