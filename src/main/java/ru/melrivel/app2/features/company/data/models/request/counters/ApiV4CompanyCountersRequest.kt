/*
 * Gson request body carrying only the company id, sent as company_id.
 */
package ru.melrivel.app2.features.company.data.models.request.counters

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyCountersRequest(
    @SerializedName("company_id")
    val companyId: Int,
)
