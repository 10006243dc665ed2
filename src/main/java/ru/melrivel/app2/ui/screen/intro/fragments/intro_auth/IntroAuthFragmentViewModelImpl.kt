/*
 * Backs the intro auth screen by registering a user with only a phone number and passing the
 * result to the inherited profile loading. It also records that the intro should not be shown
 * again, then signals navigation. Both flows add their subscriptions to the inherited
 * compositeDisposable and observe on the main thread, so LiveData values are set there. When
 * registration fails, apiV4Error receives the extracted error, or an empty ApiV4ErrorResponse if
 * none can be extracted.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.auth.LoginRegistrationBaseViewMode
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.intro.IntroAuthUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase

class IntroAuthFragmentViewModelImpl(
    private val introAuthUseCase: IntroAuthUseCase,
    private val authManager: AuthManager,
    profileUseCase: ProfileUseCase,
    notificationsUseCase: NotificationsUseCase,
    authStorageUseCase: AuthStorageUseCase
) : LoginRegistrationBaseViewMode(profileUseCase, notificationsUseCase, authStorageUseCase),
    IntroAuthFragmentViewModel {

    /**
     * Each value posted here is a fresh Any(), so observers react to the event itself and not to
     * its content.
     */
    override val navigationNextScreen by lazy {
        MutableLiveData<Any>()
    }

    private val successRegistration by lazy {
        MutableLiveData<Boolean>()
    }

    init {
        analyticsManager.logEventYandexMetricaNoParam("view_introRegister")
    }

    override fun sendPhone(phone: String) {
        isLoading().value = true
        // registration only by phone, all other fields are left empty
        compositeDisposable += authManager.registerUser(null, phone, null, null, null, null, null, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    val error = ApiErrorProcessor.extractV4Error(it)
                    apiV4Error.value = error ?: ApiV4ErrorResponse(null)
                },
                onSuccess = {
                    loadUserProfile(it)
                }
            )
    }

    /**
     * Saves shouldShow(false) on an IO thread and sets navigationNextScreen only after that
     * completes. The flag is therefore stored before the screen changes.
     */
    override fun notShowScreenAgain() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("af_tutorial_completion")
        compositeDisposable += introAuthUseCase.shouldShow(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigationNextScreen.value = Any()
            }
    }


    /**
     * Exposes the private successRegistration LiveData under the name the interface requires.
     */
    override val isSuccessRegistration get() = successRegistration


}
