package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable; shortName is a separate field from name.
 */
data class ApiV4PopularFieldWork(
    @b_2("id")
    val id: Int?,
    @b_2("name")
    val name: String?,
    @b_2("short_name")
    val shortName: String?
)
