/*
 * Failure callback for saving an experience. It clears the loading flag, then shows the parsed API
 * error when the throwable parses, and otherwise shows a generic error message resource.
 */
package ru.melrivel.app2.ui.screen.profilesettings.workexperience

import app.network3.ApiErrorParser
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse

internal class UpdateExperienceErrorHandler(
    private val viewModel: ProfileWorkExperienceFragmentViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.isLoading().value = false

        val errorModel: ApiV4ErrorResponse? = ApiErrorParser.parse(throwable)
        errorModel?.let { viewModel.apiError().setValue(it) }
            ?: run { viewModel.errorMessage().call(R.string.error_occurred) }
    }
}
