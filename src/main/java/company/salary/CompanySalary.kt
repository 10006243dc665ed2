/*
 * Pairs a position with a salary value and a feedback count.
 */
package company.salary

data class CompanySalary(
    val salaryValue: Int,
    val salaryFeedbacksCount: Int,
    val position: String
)
