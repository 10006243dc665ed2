package app.navigation.deeplink

/** Link to responses list. */
data class ResponsesLinkData(
    val id: Int?
) : LinkData()
