/*
 * Gson request body that carries only the company_id for the rating lookup.
 */
package ru.melrivel.app2.features.company.data.models.request.company

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyRatingRequest(
    @SerializedName("company_id")
    val companyId: Int
)
