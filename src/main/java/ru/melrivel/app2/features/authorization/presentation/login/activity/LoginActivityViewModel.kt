package ru.melrivel.app2.features.authorization.presentation.login.activity

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.features.authorization.ui.login.activity.SocialAuthScreen
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * View Model для экрана "LoginActivity".
 *
 * @see LoginActivityViewModelImpl
 * @see BaseViewModel
 */
interface LoginActivityViewModel : BaseViewModel {
    /**
     * Id авторизации через Сбербанк ID.
     */
    val sberbankId: MutableLiveData<String>

    /**
     * Информация авторизации по Сбербанк ID.
     */
    val sberbankAuth: MutableLiveData<SocialLoginInfo>
    /**
     * Screen the user chose for social sign-in; defaults to AUTH in the implementation.
     */
    var clickSocialAuthScreen: SocialAuthScreen
    /**
     * Returns the same LiveData instance on every call, so observers can subscribe once.
     */
    fun registrationNavigate(): MutableLiveData<Boolean>
    /**
     * Загружает информацию профиля из Сбербанка в приложение.
     *
     * @param intent Интент с информацией об авторизации.
     */
    fun loadSberbankProfile(intent: Intent)
}
