/*
 * Gson maps an id, name and name_case value into this record; name_case lands in nameCase.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4OperatingScheduleResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("name_case")
    var nameCase: String
)
