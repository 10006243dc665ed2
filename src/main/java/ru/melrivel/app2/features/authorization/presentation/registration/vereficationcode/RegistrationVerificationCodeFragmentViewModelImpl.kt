/*
 * Sends code verification and code resend requests through AuthManager on the IO scheduler and
 * handles their results on the main thread. Each call sets isLoading to true, and either callback
 * sets it back to false. On success the matching SingleLiveEvent fires. On error, apiV4Error is
 * set only when ApiErrorProcessor extracts a V4 error. Subscriptions go into compositeDisposable,
 * which onCleared clears.
 */
package ru.melrivel.app2.features.authorization.presentation.registration.vereficationcode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

class RegistrationVerificationCodeFragmentViewModelImpl(
    private val authManager: AuthManager,
) : BaseViewModelImpl(), RegistrationVerificationCodeFragmentViewModel {

    /**
     * Each event object is built on first access and is exposed through the interface as
     * LiveData<Unit>.
     */
    override val codeVerifiedData by lazy { SingleLiveEvent<Unit>() }
    override val codeResentData by lazy { SingleLiveEvent<Unit>() }

    override fun checkCode(login: String, code: String) {
        isLoading.value = true
        val single = authManager.verifyCode(login, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // If extractV4Error returns null, the failure posts nothing and only isLoading is reset.
        // Here codeVerifiedData fires before loading is cleared, so its observers still read
        // isLoading as true, unlike requestCode.
        compositeDisposable += single.subscribeBy(
            onError = {
                ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error }
                isLoading.value = false
            },
            onSuccess = {
                codeVerifiedData.call()
                isLoading.value = false
            }
        )
    }

    override fun requestCode(login: String) {
        isLoading.value = true
        val single = authManager.requestCode(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Tracked in compositeDisposable, so clearing the view model drops this request.
        compositeDisposable += single.subscribeBy(
            onError = {
                ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error }
                isLoading.value = false
            },
            onSuccess = {
                isLoading.value = false
                codeResentData.call()
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // This runs after the base cleanup and disposes any verification or resend subscription
        // still pending.
        compositeDisposable.clear()
    }
}
