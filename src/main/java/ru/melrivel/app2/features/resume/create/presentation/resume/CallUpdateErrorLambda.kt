/*
 * Handles an update failure by publishing it as a parsed API v4 error, or as the raw throwable
 * when parsing returns null.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import apierrors.parseApiV4Error

private class CallUpdateErrorLambda(
        private val isHandled: (Throwable) -> Boolean,
        private val viewModel: ResumeFragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Cleared before the predicate runs, so loading also stops for errors the predicate
        // reports as handled.
        viewModel.isLoading.value = false
        if (!isHandled(throwable)) {
            val response = parseApiV4Error(throwable)
            if (response != null) {
                viewModel.apiV4ErrorData().setValue(response)
            } else {
                viewModel.errorData().setValue(throwable)
            }
        }
    }
}
