/*
 * Handles a failed social login for the Sber screen by clearing the loading flag, then posting a
 * parsed API error to apiV4Error or, when parseApiError finds none, the generic R.string.error
 * message.
 */
package ru.melrivel.app2.features.auth.presentation.login.sberfirst

import apierrors.parseApiError
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException

class HandleSocialAuthError(
    private val viewModel: SberFirstLoginFragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.isLoading.value = false
        viewModel.isLoading.value = false
        when (val error = throwable.parseApiError()) {
            null -> when (throwable) {
                is SocialAuthException -> viewModel.errorMessage.postValue(
                    R.string.error
                )
                else -> viewModel.errorMessage.postValue(
                    R.string.error
                )
            }
            else -> viewModel.apiV4Error.postValue(error)
        }
    }
}
