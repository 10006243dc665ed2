/*
 * Gson model of one response record from the v4 API. It pairs the vacancy and resume involved with
 * a status, flags, and creation and modification timestamps kept as raw strings.
 */
package ru.melrivel.app2.components.network.apimodel.v4.responses.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

data class ApiV4Response(
    @SerializedName("id") val id: Int,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("vacancy") val vacancy: ApiV4Vacancy?,
    @SerializedName("sent_by") val sentBy: String?,
    @SerializedName("status") val status: Status?,
    @SerializedName("last_modified_at") val lastModifiedAt: String?,
    @SerializedName("has_new") val hasNew: Boolean,
    @SerializedName("deleted_vacancy_title") val deletedVacancyTitle: String?,
    @SerializedName("is_autoresponse") val isAutoresponse: Boolean,
    @SerializedName("resume") val resume: ApiV4Resume?
) {
    /**
     * Gson maps the lowercase JSON strings to these constants, and an unlisted string yields null,
     * which the nullable status field accepts.
     */
    enum class Status {
        @SerializedName("incoming") INCOMING,
        @SerializedName("interview") INTERVIEW,
        @SerializedName("rejected") REJECTED
    }
}
