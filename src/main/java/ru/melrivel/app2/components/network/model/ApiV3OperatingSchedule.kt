package ru.melrivel.app2.components.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so missing JSON fields can leave non-null properties
 * null.
 */
data class ApiV3OperatingSchedule(
    /**
     * id графика работы
     */
    val id: Int,

    /**
     * Название графика
     */
    val name: String,

    /**
     * Название с предлогом
     */
    @SerializedName("name_p")
    val nameP: String,

    /**
     * Порядковый номер
     */
    @SerializedName("order_num")
    val orderNum: Long
)
