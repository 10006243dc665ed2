/*
 * Runs the last steps after login or registration has obtained tokens: it loads the current
 * profile, fetches a push token, then subscribes that token to notifications. Each step is an Rx
 * chain run on the io scheduler, observed on the main thread and kept in compositeDisposable, and
 * each success starts the next step. Once the profile has loaded, every outcome of the push steps
 * ends in finishAuthorization, so push problems do not block sign-in. A profile error lowers the
 * loading flag and reports the API error without finishing.
 */
package ru.melrivel.app2.features.authorization.presentation.base.auth

import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.Sha1Encoder
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase

abstract class LoginRegistrationBaseViewMode(
    private val profileUseCase: ProfileUseCase,
    private var notificationsUseCase: NotificationsUseCase,
    private val getTokenUseCase: GetPushTokenUseCase
) : BaseViewModelImpl() {


    abstract val isSuccessRegistration: MutableLiveData<Boolean>


    /**
     * Call this with the tokens just obtained. They are passed on unchanged to the notification
     * subscription.
     */
    protected fun loadUserProfile(tokens: DataAuthInfo) {

        isLoading().value = true

        compositeDisposable += profileUseCase.userGetMe(ApiV4GetMeRequest(arrayListOf()))
                .doOnSuccess {
                    // Tags the attribution library with the loaded user id before the main-thread
                    // subscriber sees the result.
                    with(AppsFlyerLib.getInstance()) {
                        setCustomerUserId(it.response.id.toString())
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {

                            isLoading().value = false
                            it.printStackTrace()
                            ApiErrorProcessor.extractV4Error(it)?.let { apiV4Error.value = it }
                        },
                        onSuccess = {
                            getFireBaseToken(tokens)
                        }
                )
    }

    private fun getFireBaseToken(authDataAuthInfo: DataAuthInfo) {
        // A push-token failure still finishes authorization, but the notification subscription is
        // skipped.
        compositeDisposable += getTokenUseCase.invoke().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { finishAuthorization(); isLoading().value = false; it.printStackTrace() },
                        onSuccess = { (platform: String, token: String?) ->
                            subscribeFirebase(authDataAuthInfo, platform, token)
                        }
                )
    }

    private fun subscribeFirebase(authDataAuthInfo: DataAuthInfo?, platform: String, token: String?) {
        // The parameter map is the receiver of with, so the this passed to getSubscribtion is this
        // map.
        with(HashMap<String, String>()) {
            put("app_id", "YOUR_APP_ID")
            put("app_token", "YOUR_APP_TOKEN")
            // A null push token just leaves out deviceToken, while platform is always sent.
            if (token != null) put("deviceToken", token)
            put("platform", platform)
            put("messages", "true")
            put("views", "true")
            put("updates", "true")
            // User fields are added only when auth info is present. Without it, the request
            // carries just the app and device settings.
            if (authDataAuthInfo != null) {
                // One timestamp is sent as time and also fed into the hash, so both must come from
                // this single reading.
                val time = Date().time
                put("time", time.toString())
                put("user_id", authDataAuthInfo.userId.toString())
                // access_token is sent as a hash of the API v3 access token, signature and time
                // rather than as the raw token.
                put("access_token", "" + Sha1Encoder.encode(
                        authDataAuthInfo.apiV3Token.accessToken,
                        authDataAuthInfo.apiV3Token.signature,
                        time)
                )
            }

            // Both error and completion finish authorization and lower the loading flag, so the
            // flow ends either way.
            compositeDisposable += notificationsUseCase.getSubscribtion(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { finishAuthorization(); isLoading().value = false },
                            onComplete = { finishAuthorization(); isLoading().value = false }
                    )
        }
    }

    /**
     * Sets the LiveData each subclass supplies, which is this class's only success signal.
     */
    private fun finishAuthorization() {
        isSuccessRegistration.value = true
    }
}
