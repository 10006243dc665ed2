package ru.melrivel.app2.components.network.apimodel.v4.resume.get

import com.google.gson.annotations.SerializedName as b_2

/**
 *  Получение информации о резюме
 */
class ApiV4ResumeListRequest(
    /**
     * id резюме
     */
    @b_2("resume_ids")
    val id: List<Int>? = null,
    /**
     * Поля, которые нужно включить в ответ
     */
    @b_2("fields")
    val fields: List<String>,
    /**
     * Фильтрация резюме по автоотклику
     */
    @b_2("filter")
    val filter: ApiV4ResumeListRequestFilter? = null
)
