/*
 * Hands false to loadingState, then sends the parsed global error, or the common error string,
 * through successEvent.
 */
package ru.melrivel.app2.features.profile.presentation.items

import app.network3.ApiErrorParser

suspend fun ItemProfileResumeViewModelImpl.onConvertDraftError(error: Throwable) {
    loadingState.m(false)

    val globalError = ApiErrorParser.parse(error)?.globalError
        ?: configProvider.getString(R.string.common_error)
    successEvent.call(globalError)
}
