/*
 * Carries a code together with a password hint that may be null.
 */
package app.navigation3

data class CodeNavigateData(
    val code: String,
    val hintPassword: String?
)
