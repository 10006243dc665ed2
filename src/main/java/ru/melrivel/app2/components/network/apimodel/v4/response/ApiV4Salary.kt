package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One salary value paired with its count of vacancies; both are non-null.
 */
class ApiV4Salary(
    @JsonName("salary")
    val salary: Int,
    @JsonName("vacancy_count")
    val vacancyCount: Int
)
