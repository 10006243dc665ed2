package navigation

/**
 * Router of the responds list: opens one response (its chat).
 */
interface AuthRouter {
    fun openRespond(id: Int, end: Boolean)
}
