/*
 * Holds a total beside a list of position salaries; the total is stored apart from the list's
 * size.
 */
package company.salary

data class CompanySalaryData(
    val total: Int,
    val list: List<CompanySalary>
)
