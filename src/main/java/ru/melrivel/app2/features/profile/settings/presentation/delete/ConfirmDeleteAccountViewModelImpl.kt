/*
 * Sends the account deletion request for a reason id and comment already chosen, then reports
 * progress through isLoading and failures through the one-shot errorEvent. onConfirmDelete sets
 * isLoading on the calling thread and runs the request in an IO job. If the request returns true,
 * it clears the auth data and then, on the UI thread, clears isLoading and calls router.onCancel.
 * A false result or a thrown error posts a message instead and clears isLoading.
 */
package ru.melrivel.app2.features.profile.settings.presentation.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.views.DeleteAccountView
import app.holders.InboxHolder
import app.resources.ResourceProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario
import app.network3.ApiErrorParser
import ru.melrivel.app2.features.profile.settings.R

class ConfirmDeleteAccountViewModelImpl(
    private val deleteAccountModel: DeleteAccountModel,
    private val accountRepository: InboxHolder,
    private val clearAuthDataScenario: ClearAuthDataScenario,
    private val resourceProvider: ResourceProvider,
    private val router: DeleteAccountView,
) : ViewModel() {

    val isLoading = MutableLiveData(false)

    val errorEvent = SingleLiveEvent<String>()

    fun onConfirmDelete() {
        // Uses value rather than postValue, so this must be called on the main thread.
        isLoading.value = true
        ioJobWithErrorHandler(
            onError = ::deleteAccountError,
            block = {
                if (accountRepository.source.deleteUser(
                        deleteAccountModel.id,
                        deleteAccountModel.comment,
                    )
                ) {
                    // Auth data is cleared inside the IO job, before the UI job closes the screen.
                    clearAuthDataScenario.execute()
                    uiJob {
                        isLoading.value = false
                        router.onCancel()
                    }
                } else {
                    // A false result gets the same generic text as an unparsable error.
                    errorEvent.postValue(resourceProvider.getString(R.string.error_messenger_request_creation))
                    uiJob {
                        isLoading.value = false
                    }
                }
            },
        )
    }

    private fun deleteAccountError(throwable: Throwable) {
        // The parser's globalError is shown when present. Otherwise the generic string is used, so
        // an unparsable failure still produces a message.
        val errorResponse = ApiErrorParser.parse(throwable)
        val errorText = if (errorResponse?.globalError != null) {
            errorResponse.globalError
        } else {
            resourceProvider.getString(R.string.error_messenger_request_creation)
        }
        errorEvent.postValue(errorText)
        // isLoading is reset on the UI thread because this handler can run off the main thread.
        uiJob {
            isLoading.value = false
        }
    }
}
