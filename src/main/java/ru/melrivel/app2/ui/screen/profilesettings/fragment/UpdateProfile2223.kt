/*
 * Handles a failed profile update by turning loading off in the state. It publishes the mapped API
 * error only when the mapper returns one, so other errors publish nothing.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import errors.ErrorMapper
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse

internal class UpdateProfile2223(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.updateState { copy(isLoading = false) }
        ErrorMapper.map(error)?.let { response: ApiV4ErrorResponse ->
            viewModel.errorResponseLiveData.value = response
        }
    }
}
