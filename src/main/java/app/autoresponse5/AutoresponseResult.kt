package app.autoresponse5

/**
 * Outcome of creating an autoresponse for one resume: [Success] with its metadata, or [Failure]
 * with the reasons the server gave.
 */
sealed interface AutoresponseResult

/** One reason an autoresponse could not be created. */
interface AutoresponseError

typealias AutoresponseSuccess = Success

typealias AutoresponseFailure = Failure

typealias AutoresponseUnknownError = UnknownError
