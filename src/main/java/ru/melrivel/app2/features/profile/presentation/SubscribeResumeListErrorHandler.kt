/*
 * Function object that forwards any throwable to the view model's resume-load error callback.
 */
package ru.melrivel.app2.features.profile.presentation

internal class SubscribeResumeListErrorHandler(private val receiver: NewProfileFragmentViewModelImpl) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.onLoadResumeError(throwable)
    }
}
