package errors

import apierrors.parseApiError

/**
 * The message the server gave for this error (the API v4 error's global message), or null when
 * the throwable carries no API error or the error has no message for the user.
 */
fun Throwable.getErrorMessage(): String? = parseApiError()?.globalError
