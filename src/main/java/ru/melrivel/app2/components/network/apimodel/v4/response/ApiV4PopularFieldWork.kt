/*
 * One popular work area with id, full name and short name, all nullable;
 * ApiV4PopularWorkAreasResponse lists these.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4PopularFieldWork(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?
)
