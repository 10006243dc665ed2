package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

/**
 * Полная информация по статусу юзера
 */
data class ApiV4UserStatusInfo(
    /**
     * Системный ключ
     */
    @SerializedName("key")
    val key: String? = null,

    /**
     * Статус и список его действий
     */
    @SerializedName("status")
    val status: ApiV4UserStatus? = null,

    /**
     * Описания
     */
    @SerializedName("descriptions")
    val descriptions: List<String>? = null
)
