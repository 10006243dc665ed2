/*
 * Describes what a main-page payload action does, as a Gson-mapped model: an action kind plus the
 * optional query or id it targets.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

data class ApiV4MainPageAction(
    @SerializedName("type") val type: ApiV4MainPageActionType?,
    @SerializedName("query") val query: String?,
    @SerializedName("company_id") val companyId: Int?,
    @SerializedName("resume_id") val resumeId: Int?,
    @SerializedName("vacancy_id") val vacancyId: Int?
)
