package ru.melrivel.app2.components.network.apimodel.v5.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

/**
 * Ответ с результатом жалобы на вакансию
 *
 * @param id            id вакансии на которую делалась жалоба
 * @param isSucceed     признак, успешно ли прошла отправка жалобы
 * @param errors        в случае неудачной отправки, может содержать ошибки
 */
data class ApiV5ComplainVacancyResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("is_succeed")
    val isSucceed: Boolean,

    @SerializedName("errors")
    val errors: List<ApiV4Error>?
)
