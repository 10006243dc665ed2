package ru.melrivel.app2.shared.resumelist.data.usecase

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import repository.ResumeListRepository

/**
 * Thin adapter so Rx-based callers can trigger the suspending repository refresh without using
 * coroutines themselves.
 */
class UpdateResumeListRxWrapperUseCase(
    private val repository: ResumeListRepository,
) {

    // Runs the suspending refresh inside a coroutine and exposes it to Rx callers
    operator fun invoke(): Completable = rxCompletable {
        // An exception from refresh is delivered to the subscriber as onError, and nothing runs
        // until the Completable is subscribed.
        repository.refresh()
    }

}
