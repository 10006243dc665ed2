/*
 * Immutable link and nullable color, changed only by copy; EMPTY is one shared instance.
 */
package app.viewmodel3

data class WebViewSsoState(val link: String, val color: Int?) {
    companion object {
        val EMPTY = WebViewSsoState("", null)
    }
}
