package web

/** Opens a web page by its address inside the app. */
interface WebNavigation {
    fun openWebUrl(url: String)
}
