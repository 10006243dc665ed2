/*
 * Runs the chain that login and registration share after sign-in. It fetches the current user,
 * then that user's profile, then the Firebase instance token, then sends a push subscription
 * request, and finally sets the subclass's success flag. Each step starts the next from its
 * success callback on the main thread, and every subscription goes into compositeDisposable. A
 * failure at any step clears the loading flag and stops the chain.
 */
package ru.melrivel.app2.shared.core.vm.auth

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import durdinapps.rxfirebase2.RxHandler

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.Sha1Encoder
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase

abstract class LoginRegistrationBaseViewMode(
    private val profileUseCase: ProfileUseCase,
    private var notificationsUseCase: NotificationsUseCase,
    private var authStorageUseCase: AuthStorageUseCase
) : BaseViewModelImpl() {

    protected fun loadUserProfile(tokens: DataAuthInfo) {
        isLoading().value = true
        // getMe yields the id and getProfile uses it; subscribeOn runs both requests on the io
        // scheduler. Only errors the processor can extract as V4 errors reach apiV4Error.
        compositeDisposable += profileUseCase.userGetMe(ApiV4GetMeRequest(ArrayList()))
            .flatMap {
                // The cast expects a user response, so any other type throws inside flatMap and
                // reaches onError like a network failure. The id is set as the AppsFlyer customer
                // user id before the profile call.
                val userId = (it.response as ApiV4User).id
                AppsFlyerLib.getInstance().setCustomerUserId(userId.toString())
                profileUseCase.getProfile(userId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.response!! }
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                    ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error }
                },
                onSuccess = { profile ->
                    getFireBaseToken(profile.id, tokens)
                }
            )
    }


    /**
     * This subscription is added to compositeDisposable, so clearing the view model cancels it.
     */
    private fun getFireBaseToken(userId: Int?, authDataAuthInfo: DataAuthInfo?) {
        val tokenObservable = Maybe
            .create<InstanceIdResult> {
                // RxHandler.assignOnTask ties the Maybe's emitter to the Firebase instance id
                // task.
                RxHandler.assignOnTask(it, FirebaseInstanceId.getInstance().instanceId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        // On failure the chain ends here with loading cleared, so subscribeFirebase is never
        // called.
        compositeDisposable += tokenObservable.subscribeBy(
            onError = {
                isLoading().value = false
                it.printStackTrace()
            },
            onSuccess = {
                val token = it.token
                subscribeFirebase(userId, authDataAuthInfo, token)
            }
        )
    }


    private fun subscribeFirebase(
        userId: Int?,
        authDataAuthInfo: DataAuthInfo?,
        firebaseToken: String?
    ) {
        val params = HashMap<String, String>()
        params["app_id"] = "YOUR_APP_ID"
        params["app_token"] = "YOUR_APP_TOKEN"
        // A null token leaves the deviceToken key out of the map entirely instead of sending an
        // empty value.
        firebaseToken?.let { params["deviceToken"] = it }
        params["platform"] = "android"
        // The map holds only strings, so the flags are sent as "true".
        params["messages"] = true.toString()
        params["views"] = true.toString()
        params["updates"] = true.toString()

        // Authorized users also send a signed access token
        if (authDataAuthInfo != null) {
            // This is milliseconds since the epoch, and the same value is both sent as time and
            // passed to the encoder.
            val time = Date().time
            params["time"] = "$time"
            // A null userId becomes the text "null" through the template.
            params["user_id"] = "$userId"
            params["access_token"] = "${Sha1Encoder.encode(
                authDataAuthInfo.apiV3Token.accessToken,
                authDataAuthInfo.apiV3Token.signature,
                time
            )}"
        }

        // Also tracked by compositeDisposable.
        compositeDisposable += notificationsUseCase.getSubscribtion(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    Log.e("PUSH", "refreshPushToken Failed: " + it.message)
                },
                onComplete = {
                    isSuccessRegistration.value = true
                    Log.e("PUSH", "REGISTER refreshPushToken: SUCCESS")
                }
            )
    }

    /**
     * Subclasses supply this LiveData, which subscribeFirebase sets to true once the subscription
     * request completes.
     */
    abstract val isSuccessRegistration: MutableLiveData<Boolean>
}
