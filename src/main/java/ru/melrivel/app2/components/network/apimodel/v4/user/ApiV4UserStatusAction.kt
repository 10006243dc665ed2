package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

/**
 * Действие статуса
 */
data class ApiV4UserStatusAction(
    /**
     * id действия
     */
    @SerializedName("id")
    val id: Int,

    /**
     * Название для действия
     */
    @SerializedName("title")
    val title: String? = null,

    /**
     * Длинное название действия
     */
    @SerializedName("description")
    val description: String? = null,

    /**
     * Системный альяс для действия
     */
    @SerializedName("alias")
    val alias: String? = null
)
