package app.api.company

import json.JsonName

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
