package ru.melrivel.app2.components.network.apimodel.v5.schedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * id and name carry no b_2 annotation, so they rely on default field-name mapping; only nameCase
 * is renamed.
 */
data class ApiV5ScheduleItem(
    val id: Int,
    val name: String,
    @b_2("name_case") val nameCase: String?
)
