/*
 * Gson request body for one page of a company's feedbacks, selected by limit and offset.
 */
package ru.melrivel.app2.features.company.data.models.request.company

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyFeedbacksRequest(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int
)
