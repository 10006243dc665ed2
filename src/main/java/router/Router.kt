package router

/**
 * Navigation of the app update screen: [close] leaves the screen.
 */
interface Router {

    fun close()
}
