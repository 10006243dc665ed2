package app.api.company

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging request for one company; limit and offset serialize as limit and offset.
 */
data class ApiV4CompanySalaryRequest (
    @JsonName("company_id")
    val companyId: Int,
    @JsonName("limit")
    val limit: Int,
    @JsonName("offset")
    val offset: Int
)
