/*
 * Runs a social-network login through AuthManager on an IO thread and handles the result on the
 * main thread. On success it logs an analytics event and then calls the subclass's
 * loadUserProfile(true). On failure it clears the loading flag, sets isSocialSuccessLogin to false
 * and publishes any API v4 error it can extract. The subscription is added to the base view
 * model's compositeDisposable.
 */
package ru.melrivel.app2.features.authorization.presentation.base.auth.sn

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

    override val isSocialSuccessLogin = MutableLiveData<Boolean>()

    /**
     * isLoading is set to true before subscribing, and this method clears it only in the error
     * branch, not on success.
     */
    override fun socialLogin(info: SocialLoginInfo, vacancyId: Int) {
        isLoading.value = true
        compositeDisposable += authManager.socialAuth(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    sendAnalyticsSocialLoginSucc(info.type, vacancyId)
                    loadUserProfile(true)
                },
                {
                    isLoading.value = false
                    isSocialSuccessLogin.value = false
                    it.printStackTrace()
                    // If no v4 error can be extracted from the throwable, apiV4Error is left as it
                    // was.
                    ApiErrorProcessor.extractV4Error(it)?.let { error ->
                        apiV4Error.value = error
                    }
                }
            )
    }

    /**
     * With vacancyId -1, the event carries only social_service; with 12, it also carries
     * vacancy_id=12. The tag is always LoginAuthFragmentViewModelImpl's simple name, whichever
     * subclass runs this.
     */
    private fun sendAnalyticsSocialLoginSucc(socialType: SocialAuthType, vacancyId: Int) {
        val map =
            mutableMapOf<String, Any>("social_service" to socialType)
        // vacancy id is only sent when it is positive
        vacancyId.takeIf { it > 0 }?.let { map += "vacancy_id" to it }
        analyticWrapper.logEvent(
            LoginAuthFragmentViewModelImpl::class.java.simpleName,
            "SOCIAL-LOGIN_SUCCESS_LOGIN-2",
            map
        )
    }

    /**
     * Called with true after a successful social login.
     */
    abstract fun loadUserProfile(isSocialLogin: Boolean)
}
