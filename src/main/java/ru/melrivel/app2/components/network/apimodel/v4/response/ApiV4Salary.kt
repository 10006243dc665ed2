/*
 * One salary entry: a salary value paired with its vacancy count.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4Salary(
    @SerializedName("salary")
    val salary: Int,
    @SerializedName("vacancy_count")
    val vacancyCount: Int
)
