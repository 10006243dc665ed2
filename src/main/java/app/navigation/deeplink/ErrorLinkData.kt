package app.navigation.deeplink

/** Link parsed with error. */
data class ErrorLinkData(
    val errorMessage: String
) : LinkData()
