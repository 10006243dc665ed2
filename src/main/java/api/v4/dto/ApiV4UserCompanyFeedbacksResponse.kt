/*
 * Gson response wrapper: total count, a nullable list of rows, and a nullable create flag.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4UserCompanyFeedbacksResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("rows") val rows: List<ApiV4ZalneViaRow>?,
    @SerializedName("can_create_feedback") val canCreateFeedback: Boolean?,
)
