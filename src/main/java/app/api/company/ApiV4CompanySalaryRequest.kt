/*
 * Gson request body with a company id and limit/offset paging, sent under snake_case keys.
 */
package app.api.company

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySalaryRequest (
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int
)
