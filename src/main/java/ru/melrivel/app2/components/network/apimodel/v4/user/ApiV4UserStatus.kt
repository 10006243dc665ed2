package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

/**
 * Объект статуса и список его действий
 */
data class ApiV4UserStatus(
    /**
     * id статуса
     */
    @SerializedName("id")
    val id: Int,

    /**
     * Название для статуса
     */
    @SerializedName("title")
    val title: String? = null,

    /**
     * Системный адиас
     */
    @SerializedName("alias")
    val alias: String? = null,

    /**
     * Массив переходов
     */
    @SerializedName("actions")
    val actions: List<ApiV4UserStatusAction>? = null
)
