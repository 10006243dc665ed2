package ru.melrivel.app2.components.network.apimodel.v5.vacancy

import com.google.gson.annotations.SerializedName

/**
 * Запрос на отправку жалоб на вакансии
 *
 * @param comment     Комментарий жалобы
 * @param vacancyIds   список ID Вакансий, на которые поступила жалоба
 */
data class ApiV5VacancyComplainRequest(
    @SerializedName("comment")
    val comment: String,

    @SerializedName("vacancy_ids")
    val vacancyIds: List<Int>
)
