/*
 * Handles an auth-required error on the first wizard step by taking one of three paths. If the
 * view model is already validated, the callback runs at once. If there is no pending id, the
 * resumes are fetched on the IO scheduler and their count is shown in a confirmation on the main
 * thread. Otherwise, a CV check runs for the pending id. The fetch subscription goes into the view
 * model's composite disposable, so disposing that stops the list handler from running.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

internal class ProcessAuthRequiredErrorAction(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl,
    private val onValidated: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (viewModel.isValidated) {
            onValidated.invoke()
        } else {
            // The pending id serves as a step position: it is both the target of the CV check and
            // the step to navigate to.
            val position = viewModel.pendingId
            if (position == null) {
                // The subscription is held in the view model's disposables, and an error handler
                // is passed to it.
                viewModel.compositeDisposable.add(
                    rxSingle(block = ProcessAuthRequiredErrorFetch(viewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { it.printStackTrace() },
                            onSuccess = ProcessAuthRequiredErrorListHandler(viewModel, onValidated)
                        )
                )
            } else {
                viewModel.loadingState.value = true
                viewModel.checkCv(
                    position,
                    NavigateToStepAction(viewModel, position),
                    ProcessAuthRequiredErrorCancelAction(onValidated)
                )
            }
        }
    }
}
