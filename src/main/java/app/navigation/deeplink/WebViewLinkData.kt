package app.navigation.deeplink

/**
 * Link to open in web view.
 */
data class WebViewLinkData(
    val url: String
) : LinkData()
