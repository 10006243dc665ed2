package ru.melrivel.app2.components.network.apimodel.v5.schedule

import com.google.gson.annotations.SerializedName

/**
 * id and name carry no SerializedName annotation, so they rely on default field-name mapping; only nameCase
 * is renamed.
 */
data class ApiV5ScheduleItem(
    val id: Int,
    val name: String,
    @SerializedName("name_case") val nameCase: String?
)
