package ru.melrivel.app2.components.network.apimodel.v4.responses.response

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

/**
 * Only id, hasNew and isAutoresponse are non-null; every other field may be absent, for example
 * vacancy when only deletedVacancyTitle is present.
 */
data class ApiV4Response(
    @b_2("id") val id: Int,
    @b_2("created_at") val createdAt: String?,
    @b_2("vacancy") val vacancy: ApiV4Vacancy?,
    @b_2("sent_by") val sentBy: String?,
    @b_2("status") val status: Status?,
    @b_2("last_modified_at") val lastModifiedAt: String?,
    @b_2("has_new") val hasNew: Boolean,
    @b_2("deleted_vacancy_title") val deletedVacancyTitle: String?,
    @b_2("is_autoresponse") val isAutoresponse: Boolean,
    @b_2("resume") val resume: ApiV4Resume?
) {
    /**
     * Each constant is matched by the name in its own annotation, not by its Kotlin name, so
     * renaming a constant keeps the wire value; a value outside these three cannot map to a
     * constant.
     */
    enum class Status {
        @b_2("incoming") INCOMING,
        @b_2("interview") INTERVIEW,
        @b_2("rejected") REJECTED
    }
}
