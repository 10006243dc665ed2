/*
 * Gson target for a salary list response that holds a total count and its rows.
 */
package ru.melrivel.app2.features.company.data.models.response.salary

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySalaryResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("rows")
    val rows: List<ApiV4CompanySalary>
)
