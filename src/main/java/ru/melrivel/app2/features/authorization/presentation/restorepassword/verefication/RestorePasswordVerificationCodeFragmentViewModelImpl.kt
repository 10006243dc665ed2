/*
 * Runs the password-restore code check and code resend through AuthManager and maps their outcomes
 * to UI state. Each call raises the shared loading flag, works on the io scheduler and reports on
 * the main thread: errors go to apiV4Error and success goes to a one-shot event.
 */
package ru.melrivel.app2.features.authorization.presentation.restorepassword.verefication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

internal class RestorePasswordVerificationCodeFragmentViewModelImpl(
    private val authManager: AuthManager
) : BaseViewModelImpl(),
    RestorePasswordVerificationCodeFragmentViewModel {

    override val codeVerifiedData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }
    override val codeResentData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    override fun checkCode(login: String, code: String) {
        // Set before subscribing and reset in both branches, so the flag stays true for the whole
        // request.
        isLoading().value = true
        // Errors for which extractV4Error returns null leave apiV4Error unchanged; only loading is
        // reset.
        compositeDisposable += authManager
            .verifyCode(login, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ApiErrorProcessor.extractV4Error(it)?.let { error ->
                        apiV4Error.value = error
                    }
                    isLoading().value = false
                },
                onSuccess = {
                    codeVerifiedData.call()
                    isLoading().value = false
                }
            )
    }

    override fun requestCode(login: String) {
        isLoading().value = true
        // Same pipeline as checkCode, except that loading is reset before codeResentData fires
        // rather than after.
        compositeDisposable += authManager
            .requestCode(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ApiErrorProcessor.extractV4Error(it)?.let { error ->
                        apiV4Error.value = error
                    }
                    isLoading().value = false
                },
                onSuccess = {
                    isLoading().value = false
                    codeResentData.call()
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so that no callback writes to LiveData once the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
