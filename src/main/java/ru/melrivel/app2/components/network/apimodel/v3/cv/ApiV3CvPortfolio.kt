package ru.melrivel.app2.components.network.apimodel.v3.cv

import com.google.gson.annotations.SerializedName

/**
 * Вложение в портфолио
 *
 *  "portfolio": [
 *     {
 *     "id":359026818,
 *     "type":3,
 *     "comment":"qweqwe"
 *     }
 *  ]
 */
data class ApiV3CvPortfolio(
    /**
     * id вложения
     */
    @SerializedName("id")
    val id: Long? = null,

    /**
     * Тип вложения
     */
    @SerializedName("type")
    val type: Int? = null,

    /**
     * Комментарий. Строка
     */
    @SerializedName("comment")
    val comment: String? = null,

    /**
     * Строка
     */
    @SerializedName("file")
    val file: String? = null
)
