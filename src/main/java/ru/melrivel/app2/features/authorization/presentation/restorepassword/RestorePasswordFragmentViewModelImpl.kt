/*
 * Asks AuthManager to send a code for a login, running the call on the IO scheduler and handling
 * the result on the main thread. isLoading stays true until either callback resets it. Success
 * fires resultData, and an error sets apiV4Error only when ApiErrorProcessor extracts one.
 */
package ru.melrivel.app2.features.authorization.presentation.restorepassword

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

class RestorePasswordFragmentViewModelImpl(
    private val authManager: AuthManager,
) : BaseViewModelImpl(), RestorePasswordFragmentViewModel {

    override val resultData by lazy { SingleLiveEvent<Unit>() }

    override fun requestCode(login: String) {
        isLoading.value = true
        val single = authManager.requestCode(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Loading is cleared before resultData fires, so observers of the event already see
        // isLoading as false.
        single.subscribeBy(
            onError = {
                ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error }
                isLoading.value = false
            },
            onSuccess = {
                isLoading.value = false
                resultData.call()
            }
        )
    }
}
