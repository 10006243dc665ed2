/*
 * Holds the about-company fields as a value type, with equality and hashing from the data class
 * and a toString that lists every field in declaration order.
 */
package app.company2

data class AboutCompanyBlock(
    val description: String?,
    val verified: Boolean,
    val companySize: String?,
    val type: String?,
    val companyOwnerType: String?,
    val isSbbol: Boolean
) {

    override fun toString(): String {
        return "AboutCompanyBlock(description=$description, verified=$verified, companySize=$companySize, type=$type, companyOwnerType=$companyOwnerType, isSbbol=$isSbbol)"
    }
}
