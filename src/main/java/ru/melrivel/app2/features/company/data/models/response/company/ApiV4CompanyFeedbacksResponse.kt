/*
 * Holds one Gson-parsed feedback listing: the total count and a nullable list of rows.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

internal data class ApiV4CompanyFeedbacksResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("rows") val rows: List<ApiV4ZalneViaRow>?,
)
