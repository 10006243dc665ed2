package ru.melrivel.app2.features.resume.create.presentation.resume

import Rb.Task2
import Wb.CompletableWrapper
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Запускает обновление списка резюме при завершении подписки.
 *
 * @property viewModel ViewModel, из которой берется обновление списка резюме.
 */
class ResumeDisposeAction(
    private val viewModel: ResumeFragmentViewModelImpl
) : Task2 {
    /**
     * The subscription is not kept, so nothing here cancels the list update once it has started.
     * Its result and errors are not handled here.
     */
    override fun run() {
        val completable = rxCompletable { viewModel.updateResumeListUseCase.invoke() }
        CompletableWrapper(completable)
            .subscribe()
    }
}
