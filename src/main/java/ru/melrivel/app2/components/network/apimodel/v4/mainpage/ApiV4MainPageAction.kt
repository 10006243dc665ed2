package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, and nothing here ties a given type to the id or query it uses.
 */
data class ApiV4MainPageAction(
    @b_2("type") val type: ApiV4MainPageActionType?,
    @b_2("query") val query: String?,
    @b_2("company_id") val companyId: Int?,
    @b_2("resume_id") val resumeId: Int?,
    @b_2("vacancy_id") val vacancyId: Int?
)
