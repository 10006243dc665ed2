/*
 * Runs a Yandex sign-in. startLogin opens the SDK's login screen, and handleActivityResult turns
 * the returned token into a user-info request whose outcome reaches onSuccess, onCanceled or
 * onError. The SDK is built on first use, and every user-info subscription joins one
 * CompositeDisposable that release clears, so release should be called when the screen goes away.
 */
package ru.melrivel.app2.shared.socialauth.yandex

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.yandex.authsdk.YandexAuthException
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import schedulers.AppSchedulers
import ru.melrivel.app2.shared.socialauth.yandex.usecase.GetYandexDataUseCase
import rxutils.addDisposable
import io.reactivex.disposables.CompositeDisposable
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity
import delegates.SocialLoginDelegate
class YandexLoginDelegate(
    application: Application,
    private val loginRepository: GetYandexDataUseCase
) : SocialLoginDelegate<YandexLoginResult>() {

    /**
     * Built on first access, which happens in startLogin or handleActivityResult.
     */
    private val yandexAuthSdk = lazy {
        val options = YandexAuthOptions(application, false)
        YandexAuthSdk(application, options)
    }

    private
    val disposables = CompositeDisposable()

    override fun startLogin(activity: SocialAuthActivity) {
        val intent = yandexAuthSdk.value.createLoginIntent(activity, null)
        // 120 is the request code of the Yandex login screen
        activity.startActivityForResult(intent, 120)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results with any other request code are left untouched.
        if (requestCode != 120) return
        if (resultCode == Activity.RESULT_CANCELED) {
            onCanceled()
            return
        }

        // A null token is thrown as a NullPointerException, so it takes the same onFailure path as
        // SDK exceptions and ends in onError.
        runCatching {
            val token = yandexAuthSdk.value.extractToken(resultCode, intent)
                ?: throw NullPointerException("Yandex token is empty")
            getUserInfo(token.value)
        }.onFailure {
            when {
                // The user declined access on the Yandex screen
                YandexAuthException("access_denied") == it -> onCanceled()
                else -> onError(it)
            }
        }
    }

    override fun release() {
        disposables.clear()
    }

    private fun getUserInfo(token: String) {
        // The request runs on the io scheduler and delivers to the main scheduler, so onSuccess
        // and onError are called there.
        val observer = loginRepository(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AppSchedulers.main())
            .subscribeBy(
                onError = { onError(it) },
                onSuccess = { onSuccess(YandexLoginResult(token, it.firstName, it.lastName, it.defaultEmail)) }
            )
        addDisposable(disposables, observer)
    }
}
