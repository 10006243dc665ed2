package app.navigation.deeplink

/** Link to company page. */
data class CompanyLinkData(
    val id: Int,
    val regionId: Int?
) : LinkData()
