/*
 * Drives the login chain: password authorization, then a profile fetch, then a push-token lookup
 * and a notification subscription, each step started from the previous one's success on the main
 * thread. The loading flag is raised at each step and cleared on errors or at the end. A final
 * success flag, chosen by isSocialLogin, tells the screen which login path finished. Auth data
 * from the shared manager is mirrored into authorizationData through a forever observer that is
 * removed in onCleared. The email-or-phone value lives in the login use case and is only copied
 * here on request.
 */
package ru.melrivel.app2.features.authorization.presentation.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.authorization.domain.usecase.handlelogin.HandleLoginUseCase
import ru.melrivel.app2.features.authorization.presentation.base.auth.sn.BaseSocialViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase

class LoginAuthFragmentViewModelImpl(
    private val profileUseCase: ProfileUseCase,
    private val authManager: AuthManager,
    private val notificationsUseCase: NotificationsUseCase,
    private val handleLoginUseCase: HandleLoginUseCase,
    private val getTokenUseCase: GetPushTokenUseCase,
) : BaseSocialViewModelImpl(authManager), LoginAuthFragmentViewModel {

    override val authorizationData: MutableLiveData<DataAuthInfo?> by lazy { MutableLiveData<DataAuthInfo?>() }
    override val isFormSuccesLogin: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val emailOrPhone: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    /**
     * Held in a field so that the same instance can be passed to removeObserver in onCleared; a
     * new lambda there would not match.
     */
    private val authHandlerObserver = Observer<DataAuthInfo?> { authorizationData.value = it }

    init {
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        authManager.authData.observeForever(authHandlerObserver)
    }

    override fun getEmailOrPhone() {
        // Copies a snapshot only; later changes in the use case reach emailOrPhone only when this
        // is called again.
        emailOrPhone.value = handleLoginUseCase.emailOrPhoneField.value
    }

    override fun setEmailOrPhone(autoFill: String) {
        handleLoginUseCase.setEmailOrPhone(autoFill)
    }

    override fun resetEmailOrPhone() {
        handleLoginUseCase.resetEmailOrPhone()
    }

    override fun login(username: String, password: String, rememberMe: Boolean) {
        isLoading().value = true
        // On success, loading is switched off and then straight back on by loadUserProfile(false),
        // so the form flag, not the social one, is set at the end. On error, isFormSuccesLogin
        // becomes false to signal the failed attempt.
        compositeDisposable += authManager
            .authorizeUser(username, password, rememberMe)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading().value = false
                    loadUserProfile(false)
                },
                onError = {
                    isLoading().value = false
                    isFormSuccesLogin.value = false
                    it.printStackTrace()
                    val error = ApiErrorProcessor.extractV4Error(it)

                    error?.let {
                        // Set only when extractV4Error yields a non-null error; otherwise the
                        // failure changes just the loading and form flags.
                        getApiV4Error().value = it
                    }
                }
            )
    }

    /**
     * Also entered by the social path with true; the flag is only carried through to
     * finishAuthorization.
     */
    override fun loadUserProfile(isSocialLogin: Boolean) {
        isLoading().value = true
        compositeDisposable += profileUseCase
            .userGetMe(ApiV4GetMeRequest(arrayListOf()))
            .doOnSuccess {
                // Placed before observeOn, so the analytics user id is set on the io thread before
                // the main-thread success handler runs.
                AppsFlyerLib.getInstance().setCustomerUserId(it.response.id.toString())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    getFireBaseToken(isSocialLogin)
                },
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                     val error = ApiErrorProcessor.extractV4Error(it)

                     error?.let {
                         // On this error the chain stops here, and neither success flag is set.
                         getApiV4Error().value = it
                     }
                }
            )
    }

    private fun getFireBaseToken(isSocialLogin: Boolean) {
        isLoading().value = true
        // A token failure does not block login: its error path still calls finishAuthorization and
        // only skips the subscription.
        compositeDisposable += getTokenUseCase().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                it.printStackTrace()
                finishAuthorization(isSocialLogin)
                isLoading().value = false
            },
            onSuccess = { (platform, token) ->
                subscribeFirebase(platform, token, isSocialLogin)
            }
        )
    }

    // подписка пользователя на firebase-уведомления.
    private fun subscribeFirebase(platform: String, token: String?, isSocialLogin: Boolean) {

        val dataMap = HashMap<String, String>()
        dataMap["app_id"] = "10"
        dataMap["app_token"] = "YOUR_APP_TOKEN"
        // When token is null, the deviceToken key is left out of the map entirely rather than sent
        // empty.
        token?.let { dataMap.put("deviceToken", it) }
        dataMap["platform"] = platform
        dataMap["messages"] = "true"
        dataMap["views"] = "true"
        dataMap["updates"] = "true"

        isLoading().value = true
        // Completion and error end the same way, so a failed subscription still reports a finished
        // login.
        compositeDisposable += notificationsUseCase
            .getSubscribtion(dataMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    finishAuthorization(isSocialLogin)
                    isLoading().value = false
                },
                onComplete = {
                    finishAuthorization(isSocialLogin)
                    isLoading().value = false
                }
            )
    }

    // Авторизация завершена
    private fun finishAuthorization(isSocialLogin: Boolean) {
        // For example, a call with true sets isSocialSuccessLogin from the base class and leaves
        // isFormSuccesLogin unchanged.
        if (isSocialLogin) {
            isSocialSuccessLogin.value = true
        } else {
            isFormSuccesLogin.value = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the manager's LiveData would keep a reference to this view model after it
        // is cleared.
        authManager.authData.removeObserver(authHandlerObserver)
    }
}
