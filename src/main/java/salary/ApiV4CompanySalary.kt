/*
 * A Gson model for one company salary entry, where each field maps to the JSON key in its
 * annotation. Only the average, the feedback count and the nullable position are readable outside
 * the class.
 */
package salary

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySalary(
    @SerializedName("company_id") private val companyId: Int,
    @SerializedName("value_min") private val valueMin: Int,
    @SerializedName("value_max") private val valueMax: Int,
    @SerializedName("value_avg") val valueAvg: Int,
    @SerializedName("salary_feedbacks_count") val salaryFeedbacksCount: Int,
    @SerializedName("region_id") private val regionId: Int,
    @SerializedName("position") val position: ApiV4Position?,
)
