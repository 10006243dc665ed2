/*
 * Gson model of company feedback rows with an integer total; rows may be null.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyFeedbacksResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("rows") val rows: List<ApiV4ZalneViaRow>?,
)
