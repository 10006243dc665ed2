package ru.melrivel.app2.features.resume.create.presentation.resume

import Wb.k_2
import io.reactivex.functions.Action
import io.reactivex.internal.observers.EmptyCompletableObserver
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Runs as an Rx Action, for example a doOnDispose hook, and starts a separate refresh that
 * outlives the disposed chain.
 */
class ResumeListUpdateOnDispose(
    private val viewModel: ResumeFragmentViewModelImpl
) : Action {
    override fun run() {
        // Refreshes the resume list once the owning subscription is disposed
        k_2(rxCompletable { viewModel.updateResumeList() })
            .subscribe(EmptyCompletableObserver())
    }
}
