/*
 * Gson request body for a paged salary query: the company id plus limit and offset page bounds.
 */
package ru.melrivel.app2.features.company.data.models.request.salary

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySalaryRequest(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
)
