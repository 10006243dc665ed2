/*
 * Failed autoresponse result, carrying the list of errors behind it.
 */
package app.autoresponse5

data class Failure(
    val errors: List<AutoresponseError>
) : AutoresponseResult
