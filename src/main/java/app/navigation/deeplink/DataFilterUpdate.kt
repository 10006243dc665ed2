/*
 * Pairs whether a filter changed with an optional link to open.
 */
package app.navigation.deeplink

data class DataFilterUpdate(
    val updated: Boolean,
    val shouldOpenLink: String?
)
