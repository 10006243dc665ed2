/*
 * One company benefit; description and icon path may be null.
 */
package app.company3

data class CompanyBenefit(
    val id: Int,
    val name: String,
    val description: String?,
    val iconPath: String?
)
