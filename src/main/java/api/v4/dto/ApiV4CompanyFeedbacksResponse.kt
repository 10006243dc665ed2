package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * total is separate from rows and may exceed rows.size when paging.
 */
data class ApiV4CompanyFeedbacksResponse(
    @JsonName("total") val total: Int,
    @JsonName("rows") val rows: List<ApiV4ZalneViaRow>?,
)
