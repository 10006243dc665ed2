package salary

import com.google.gson.annotations.SerializedName as JsonName

/**
 * total comes from the response and is kept apart from rows.size.
 */
data class ApiV4CompanySalaryResponse(
    @JsonName("total") val total: Int,
    @JsonName("rows") val rows: List<ApiV4CompanySalary>,
)
