package salary

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One salary row for a company; values map from the JSON fields named in each annotation.
 */
data class ApiV4CompanySalary(
    @JsonName("company_id") private val companyId: Int,
    @JsonName("value_min") private val valueMin: Int,
    @JsonName("value_max") private val valueMax: Int,
    @JsonName("value_avg") val valueAvg: Int,
    @JsonName("salary_feedbacks_count") val salaryFeedbacksCount: Int,
    @JsonName("region_id") private val regionId: Int,
    @JsonName("position") val position: ApiV4Position?,
)
