/*
 * Drives the deletion-reason screen. init loads the reasons in an IO job and preselects the first
 * one; an empty list or a failure posts an error and calls router.onCancel. Selection and comment
 * edits update a single DeleteAccountUIState through updateState. onDeleteAccountClick turns the
 * selected reason and comment into a DeleteAccountModel and passes it to the router. When the
 * reason needs a comment and none is given, it sets Ready(true) instead.
 */
package ru.melrivel.app2.features.profile.settings.presentation.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.delete.DeleteAccountUIState
import account.delete.ScreenView
import app.account.views.DeleteAccountView
import app.deleteuser.DeleteUserReason
import app.holders.UserHolder
import app.network3.ApiErrorParser
import ru.melrivel.app2.R
import app.resources.ResourceProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class DeleteAccountViewModelImpl(
    private val reasonsInteractor: UserHolder,
    private val router: DeleteAccountView,
    private val resourceProvider: ResourceProvider,
) : ViewModel(), ScreenView {

    private val state = MutableLiveData(
        DeleteAccountUIState(
            reasons = listOf(),
            currentAnswer = null,
            userComment = null,
            accountDeletionProcessState = DeleteSettingsState.Idle.INSTANCE
        )
    )
    private val errorEvent = SingleLiveEvent<String>()

    override fun getState(): LiveData<DeleteAccountUIState> = state

    override fun getNavigationEvents() = errorEvent

    init {
        updateState {
            // The initial state is already Idle, so this step sets the same value again.
            copy(accountDeletionProcessState = DeleteSettingsState.Idle.INSTANCE)
        }
        ioJobWithErrorHandler(
            onError = ::initialLoadingError,
            block = {
                val reasons = reasonsInteractor.source.getDeleteUserReasons()
                uiJob {
                    if (reasons.isNotEmpty()) {
                        // After loading, the first reason becomes the default answer and the state
                        // moves to Ready(false).
                        updateState { copy(reasons = reasons, currentAnswer = reasons.first(), accountDeletionProcessState = DeleteSettingsState.Ready(false)) }
                    } else {
                        // An empty list is handled like a failed load: it posts the generic error
                        // and leaves the screen.
                        initialLoadingError()
                    }
                }
            }
        )
    }

    override fun onSelectReason(reason: DeleteUserReason) {
        // Reselecting the reason with the same id returns early, so observers do not get a
        // redundant state.
        state.value?.currentAnswer?.let { if (it.id == reason.id) return }
        updateState { copy(currentAnswer = reason) }
    }

    override fun onUserCommentChange(comment: String?) {
        // Each comment edit resets the Ready flag to false, so it only stays true until the user
        // types again.
        updateState { copy(userComment = comment, accountDeletionProcessState = DeleteSettingsState.Ready(false)) }
    }

    override fun onDeleteAccountClick() {
        // With no current answer, the Elvis branch posts the fail caption and nothing is sent to
        // the router.
        state.value?.currentAnswer?.let { reason ->
            if (reason.isNeedComment) {
                // A null or blank comment, for example "   ", does not navigate. It falls through
                // to set Ready(true).
                state.value?.userComment?.takeIf { it.isNotBlank() }?.let {
                    router.deleteAccount(
                        DeleteAccountModel(
                            id = reason.id,
                            comment = it
                        )
                    )
                } ?: updateState { copy(accountDeletionProcessState = DeleteSettingsState.Ready(true)) }
            } else {
                // Reasons that need no comment send the reason's own name as the comment.
                router.deleteAccount(
                    DeleteAccountModel(
                        id = reason.id,
                        comment = reason.name
                    )
                )
            }
        } ?: errorEvent.postValue(resourceProvider.getString(R.string.account_settings_dialog_fail_caption))
    }

    // Applies the change to the current state, or to the initial state when none is set yet
    private fun updateState(block: DeleteAccountUIState.() -> DeleteAccountUIState) {
        state.value =
            (state.value ?: DeleteAccountUIState(
                reasons = emptyList(),
                currentAnswer = null,
                userComment = null,
                accountDeletionProcessState = DeleteSettingsState.Idle.INSTANCE
            )).block()
    }

    private fun initialLoadingError(throwable: Throwable? = null) {
        // The throwable is null when this is called for an empty reason list, so the generic
        // string is used.
        val errorResponse = throwable?.let { ApiErrorParser.parse(it) }
        val errorText = if (errorResponse?.globalError != null) {
            errorResponse.globalError
        } else {
            resourceProvider.getString(R.string.error_messenger_request_creation)
        }

        errorEvent.postValue(errorText)

        // Every load error also closes the screen, after posting the message.
        router.onCancel()
    }
}
