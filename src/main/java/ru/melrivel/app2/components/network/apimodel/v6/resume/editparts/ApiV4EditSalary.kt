/*
 * Gson model for the salary part of a resume edit: an optional id and an optional salary, both
 * null by default, with salary marked SerializeNull.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

import ru.melrivel.app2.components.network.annotations.SerializeNull
import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary

data class ApiV4EditSalary(
    @SerializedName("id")
    val id: Int? = null,
    @SerializeNull
    @SerializedName("salary")
    val salary: ApiV4Salary? = null
)
