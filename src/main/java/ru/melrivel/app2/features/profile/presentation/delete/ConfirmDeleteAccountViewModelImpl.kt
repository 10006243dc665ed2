/*
 * Drives the confirm-delete screen. onConfirmDelete turns loading on and calls the deletion use
 * case with the model's id and comment. If that returns true, it clears auth data and then closes
 * the screen. A false result or a thrown error posts a message to errorMessage instead. Each of
 * these paths ends by setting loadingState back to false.
 */
package ru.melrivel.app2.features.profile.presentation.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network3.ApiErrorParser
import deleteaccount.DeleteAccountUseCase
import navigation.Navigator
import app.resources.ResourceProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchCoroutine
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchWithErrorHandler
import ru.melrivel.app2.features.profile.domain.models.DeleteAccountModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario

class ConfirmDeleteAccountViewModelImpl(
    private val deleteAccountModel: DeleteAccountModel,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val clearAuthDataScenario: ClearAuthDataScenario,
    private val resourceProvider: ResourceProvider,
    private val navigator: Navigator
) : ViewModel() {

    val loadingState = MutableLiveData(false)
    val errorMessage = SingleLiveEvent<String>()

    fun onConfirmDelete() {
        // Set synchronously before the launch so the UI shows loading at once; every branch below
        // has to reset it.
        loadingState.value = true
        launchWithErrorHandler(::deleteAccountError) {
            if (deleteAccountUseCase(
                    id = deleteAccountModel.id,
                    comment = deleteAccountModel.comment
                )
            ) {
                clearAuthDataScenario.execute()
                // Loading is reset here on success; the close happens after the auth data has
                // been cleared.
                launchCoroutine {
                    loadingState.value = false
                    navigator.close()
                }
            } else {
                // postValue queues the message for the main thread, so it works whatever thread
                // this block runs on.
                errorMessage.postValue(resourceProvider.getString(R.string.error_occurred))
                launchCoroutine {
                    loadingState.value = false
                }
            }
        }
    }

    private fun deleteAccountError(throwable: Throwable) {
        val apiError = ApiErrorParser.parse(throwable)
        // Falls back to the generic error text when parsing gives no error object or the error has
        // no global message.
        val errorResult = apiError?.globalError ?: resourceProvider.getString(R.string.error_occurred)
        errorMessage.postValue(errorResult)
        launchCoroutine {
            loadingState.value = false
        }
    }
}
