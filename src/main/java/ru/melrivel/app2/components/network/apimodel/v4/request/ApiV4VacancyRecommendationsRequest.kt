/*
 * Request body for vacancy recommendations; Gson writes each property under its snake_case key,
 * and callers must give limit and offset, while type, resume_id and vacancy_id default to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4VacancyRecommendationsRequest(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("resume_id")
    val resumeId: Int? = null,
    @SerializedName("vacancy_id")
    val vacancyId: Int? = null,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("fields")
    val fields: List<String> = FIELDS_DEFAULT
) {
    companion object {
        /**
         * Field names sent when the caller passes no fields list; every instance built with the
         * default shares this one list.
         */
        private val FIELDS_DEFAULT = listOf(
            "id",
            "title",
            "salary",
            "description",
            "short_description",
            "is_promoted",
            "is_favourite",
            "company",
            "places",
            "response",
            "places_summary",
            "publish_start_at",
            "status",
            "contact_person",
            "is_allow_express_resume"
        )
    }
}
