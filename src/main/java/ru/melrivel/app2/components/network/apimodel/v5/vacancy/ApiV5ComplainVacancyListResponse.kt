package ru.melrivel.app2.components.network.apimodel.v5.vacancy

import com.google.gson.annotations.SerializedName

/**
 * Ответ с списком результатов жалоб на вакансии
 *
 * @param vacancies список результатов жалоб на вакансии от сервиса
 */
data class ApiV5ComplainVacancyListResponse(
    @SerializedName("vacancies")
    val vacancies: List<ApiV5ComplainVacancyResponse>
)
