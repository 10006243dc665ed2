/*
 * Autoresponse error of no specific kind, with an optional message for the user.
 */
package app.autoresponse5

data class UnknownError(
    val userMessage: String?
) : AutoresponseError
