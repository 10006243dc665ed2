/*
 * Gson-mapped vacancy response payload with resumes, vacancies and messages; extra info is read
 * from the add_info JSON key.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3VacancyResponseResponse(
    val resume: List<ApiV3CvInfo>,
    val vacancy: List<ApiV3Vacancy>,
    val messages: List<ApiV3VacancyResponseMessage>,
    @SerializedName("add_info")
    val additionalInfo: ApiV3VacancyResponseAdditionalInfo
)
