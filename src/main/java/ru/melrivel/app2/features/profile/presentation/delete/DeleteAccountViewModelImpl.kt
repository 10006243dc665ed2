/*
 * Drives the delete-account screen by loading deletion reasons at creation, tracking the chosen
 * reason and typed comment, and passing a DeleteAccountModel to the router on confirm. Every state
 * change goes through updateState, which builds a modified copy of the current DeleteAccountState.
 * Error messages are posted on errorEvent, and a failed or empty reasons load also closes the
 * screen.
 */
package ru.melrivel.app2.features.profile.presentation.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import interactor.ReasonsInteractor
import router.DeleteAccountRouter
import reason.DeleteAccountReason
import deleteaccount.DeleteAccountState
import deleteaccount.DeleteAccountViewModel
import app.resources.ResourceProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchInViewModel
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchWithErrorHandler
import ru.melrivel.app2.features.profile.domain.models.DeleteAccountModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import app.network3.ApiErrorParser

class DeleteAccountViewModelImpl(
    private val reasonsInteractor: ReasonsInteractor,
    private val router: DeleteAccountRouter,
    private val resourceProvider: ResourceProvider
) : ViewModel(), DeleteAccountViewModel {

    private val state = MutableLiveData(DeleteAccountState(emptyList(), null, null, DeleteAccountStatus.Idle))
    private val _errorEvent = SingleLiveEvent<String>()

    init {
        updateState { copy(status = DeleteAccountStatus.Idle) }
        // A thrown failure while fetching reasons is routed to initialLoadingError, which posts a
        // message and closes the screen.
        launchWithErrorHandler(this::initialLoadingError) {
            val reasons = reasonsInteractor.getReasons()
            launchInViewModel {
                // The first reason is preselected, so after a successful load onDeleteAccountClick
                // has a reason even if the user never taps one.
                if (reasons.isNotEmpty()) {
                    updateState {
                        copy(
                            reasons = reasons,
                            selectedReason = reasons.firstOrNull(),
                            status = DeleteAccountStatus.Loading(false)
                        )
                    }
                } else {
                    // An empty reasons list is treated as a load failure and posts the generic
                    // error message.
                    initialLoadingError(null)
                }
            }
        }
    }

    private fun initialLoadingError(throwable: Throwable?) {
        if (throwable != null) {
            // Falls back to the generic string when the parser returns null or no globalError.
            val errorMessage = ApiErrorParser.parse(throwable)?.globalError
                ?: resourceProvider.getString(R.string.error_occurred)
            _errorEvent.value = errorMessage
        } else {
            _errorEvent.value = resourceProvider.getString(R.string.error_occurred)
        }
        // Runs in both branches, after the message is posted.
        router.closeScreen()
    }

    override val errorEvent: SingleLiveEvent<String>
        get() = _errorEvent

    override fun onSelectReason(reason: DeleteAccountReason) {
        // Selection is compared by id, so a different instance with the same id is ignored.
        if (state.value?.selectedReason?.id == reason.id) return // reason already selected, do nothing
        updateState { copy(selectedReason = reason) }
    }

    override fun onUserCommentChange(comment: String?) {
        updateState {
            // Any edit resets status to Loading(false), clearing the flag that
            // onDeleteAccountClick sets for a missing comment.
            copy(
                userNonSelectedComment = comment,
                status = DeleteAccountStatus.Loading(false)
            )
        }
    }

    override fun onDeleteAccountClick() {
        val currentState = state.value
        currentState?.selectedReason?.let { reason ->
            if (reason.needsComment) {
                val comment = state.value?.userNonSelectedComment
                if (comment.isNullOrBlank()) {
                    // For a reason that needs a comment, a null or whitespace-only comment such as
                    // "  " sets Loading(true) instead of deleting.
                    updateState { copy(status = DeleteAccountStatus.Loading(true)) }
                } else {
                    router.deleteAccount(DeleteAccountModel(reason.id, comment))
                }
            } else {
                // Reasons without a required comment send their own text as the comment.
                router.deleteAccount(DeleteAccountModel(reason.id, reason.text))
            }
        } ?: run {
            _errorEvent.value = resourceProvider.getString(R.string.delete_account_reason_not_selected_error)
        }
    }

    override fun getState(): LiveData<DeleteAccountState> = state

    // Starts from the initial state when no value has been set yet
    private fun updateState(action: DeleteAccountState.() -> DeleteAccountState) {
        val currentState = state.value ?: DeleteAccountState(emptyList(), null, null, DeleteAccountStatus.Idle)
        // LiveData.setValue must be called on the main thread.
        state.value = currentState.action()
    }
}
