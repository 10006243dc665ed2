package ru.melrivel.app2.components.network.apimodel.v4.resume.get

import com.google.gson.annotations.SerializedName

/**
 *  Получение информации о резюме
 */
class ApiV4ResumeListRequest(
    /**
     * id резюме
     */
    @SerializedName("resume_ids")
    val id: List<Int>? = null,
    /**
     * Поля, которые нужно включить в ответ
     */
    @SerializedName("fields")
    val fields: List<String>,
    /**
     * Фильтрация резюме по автоотклику
     */
    @SerializedName("filter")
    val filter: ApiV4ResumeListRequestFilter? = null
)
