/*
 * Wraps the given exception in a failed Result of type Nothing.
 */
package ru.rustore.sdk.pushclient.auth

internal object AuthorizedFailureResultMapper {
    operator fun invoke(exception: Exception): Result<Nothing> {
        return Result.failure(exception)
    }
}
