/*
 * A Gson model for a salary response that holds a total and the list of salary entries under rows.
 */
package salary

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySalaryResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("rows") val rows: List<ApiV4CompanySalary>,
)
