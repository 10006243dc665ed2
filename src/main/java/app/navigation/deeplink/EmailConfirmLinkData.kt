package app.navigation.deeplink

/**
 * Link to confirm email.
 */
data class EmailConfirmLinkData(
    val email: String?
) : LinkData()
