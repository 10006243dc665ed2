package ru.melrivel.app2.features.authorization.presentation.login.activity

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.features.authorization.presentation.AuthFromSocial
import ru.melrivel.app2.features.authorization.ui.login.activity.SocialAuthScreen
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

/**
 * Реализация View Model для экрана "LoginActivity".
 *
 * @param authManager [AuthManager] Менеджер авторизации.
 * @see LoginActivityViewModel
 * @see BaseViewModel
 */
internal class LoginActivityViewModelImpl(private val authManager: AuthManager) : BaseViewModelImpl(),
    LoginActivityViewModel {

    /**
     * Holds the query parameter name read from the redirect URI.
     */
    companion object {
        /**
         * Имя параметра с кодом авторизации Сбербанк ID
         */
        private const val CODE_AUTH_SBER = "code"
    }

    /**
     * Exposes the private LiveData through a function so callers get one shared instance.
     */
    override fun registrationNavigate(): MutableLiveData<Boolean> {
        return registrationNavigate
    }

    private val registrationNavigate: MutableLiveData<Boolean> = MutableLiveData()
    override var clickSocialAuthScreen: SocialAuthScreen = SocialAuthScreen.AUTH
    override val sberbankAuth = MutableLiveData<SocialLoginInfo>()
    /**
     * Created lazily on first access; nothing in this class posts to it.
     */
    override val sberbankId: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Does nothing when the intent has no data URI, its "state" is not the one AuthFromSocial sent,
     * or the URI lacks the "code" parameter, so no loading state is started.
     */
    override fun loadSberbankProfile(intent: Intent) {
        intent.data?.takeIf { AuthFromSocial.sberbankState?.equals(it.getQueryParameter("state")) == true }
            ?.getQueryParameter(CODE_AUTH_SBER)?.let { loadSberbankProfile(it) }
    }

    /**
     * Загружает информацию профиля из Сбербанка в приложение.
     *
     * @param code Код авторизации.
     */
    private fun loadSberbankProfile(code: String) {
        // Set before subscribing so the UI shows progress while the request runs on the IO
        // scheduler.
        isLoading.value = true
        // Added to compositeDisposable so the request is disposed along with the view model.
        compositeDisposable += authManager.loadSberbankProfile(
            code,
            "rabotaru://sberbank.auth",
            "n-0S6_WzA2Mj"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Analytics are logged before the result is published, only on success.
                    val params = HashMap<String, Any>().apply { put("af_registration_method", "SberbankID") }
                    analyticWrapper.logAppsFlyerEvent("af_complete_registration", params)
                    // Null profile fields become empty strings; middle name and birthday stay
                    // nullable. isLoading is not reset here.
                    sberbankAuth.value = SocialLoginInfo(
                        accessToken = it.accessToken ?: "",
                        email = it.email ?: "",
                        phone = it.phone ?: "",
                        name = it.name ?: "",
                        lastName = it.lastName ?: "",
                        middleName = it.middleName,
                        birthday = it.birthAt,
                        type = SocialAuthType.SBERBANK
                    )
                },
                {
                    // Only the error path clears the loading flag; the error is printed and not
                    // shown to the user.
                    isLoading.value = false
                    it.printStackTrace()
                }
            )
    }

}
