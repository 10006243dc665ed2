/*
 * Runs a social-network login through the auth manager on the IO scheduler and handles the result
 * on the main thread. On success it logs an analytics event and hands off to the subclass's
 * loadUserProfile. On failure it clears loading, posts false and exposes any parsed V4 API error.
 */
package ru.melrivel.app2.shared.core.vm.auth.sn

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.authorization.presentation.auth.LoginAuthFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

abstract class BaseSocialViewModelImpl(
    private val authManager: AuthManager
) : BaseViewModelImpl(), BaseSocialViewModel {

    override val isSocialSuccessLogin: MutableLiveData<Boolean> = MutableLiveData()

    override fun socialLogin(info: SocialLoginInfo, vacancyId: Int) {
        isLoading.value = true
        val compositeDisposable = compositeDisposable
        // The subscription is added to the inherited disposable bag.
        compositeDisposable += authManager.socialAuth(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    sendAnalyticsSocialLoginSucc(info.type, vacancyId)
                    // Success is not posted and loading is not cleared here; what follows is left
                    // to loadUserProfile.
                    loadUserProfile(isSocialLogin = true)
                },
                {
                    isLoading.value = false
                    isSocialSuccessLogin.value = false
                    it.printStackTrace()
                    // Only errors the processor parses as V4 errors reach apiV4Error; others leave
                    // it untouched.
                    ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error }
                }
            )
    }

    private fun sendAnalyticsSocialLoginSucc(socialType: SocialAuthType, vacancyId: Int) {
        val params: MutableMap<String, Any> = mutableMapOf(
            "social_service" to socialType
        )
        // Zero or negative ids, including the default -1, are left out of the event.
        if (vacancyId > 0) {
            params += "vacancy_id" to vacancyId
        }
        // The event is tagged with LoginAuthFragmentViewModelImpl's name whichever subclass runs.
        abTestAnalyticsManager.logEvent(
            LoginAuthFragmentViewModelImpl::class.java.simpleName,
            "SOCIAL-LOGIN_SUCCESS_LOGIN-2",
            params
        )
    }

    /**
     * Called after successful auth with isSocialLogin true; subclasses decide what follows.
     */
    abstract fun loadUserProfile(isSocialLogin: Boolean)
}
