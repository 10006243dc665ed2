/*
 * On a failed profile update, clears the loading flag in the view model's state, then posts the
 * parsed error to apiV4Error; errors that parse to null post nothing.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import app.network3.ApiErrorParser

internal class UpdateProfileErrorHandler(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.updateState {
            it.copy(loading = false)
        }
        ApiErrorParser.parse(error)?.let { apiError ->
            viewModel.apiV4Error.value = apiError
        }
    }
}
