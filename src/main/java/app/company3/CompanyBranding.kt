package app.company3

/**
 * Any of these parts may be null.
 */
data class CompanyBranding(
    val banner: String?,
    val color: String?,
    val blocks: ArrayList<CompanyBlock>?
)
