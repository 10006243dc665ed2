/*
 * Declares the login screen's view-model contract: observable authorization data, a form success
 * flag and a mutable email-or-phone holder, plus calls to load, set or reset that value and to log
 * in.
 */
package ru.melrivel.app2.features.authorization.presentation.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.features.authorization.presentation.base.auth.sn.BaseSocialViewModel

/**
 * Интерфейс для LoginAuthFragmentViewModelImpl
 */
interface LoginAuthFragmentViewModel : BaseSocialViewModel {

    val authorizationData: LiveData<DataAuthInfo?>

    val isFormSuccesLogin: LiveData<Boolean>

    val emailOrPhone: MutableLiveData<String?>

    fun getEmailOrPhone()

    fun setEmailOrPhone(emailOrPhone: String)
    fun resetEmailOrPhone()

    /**
     * rememberMe defaults to false, so callers may omit it.
     */
    fun login(username: String, password: String, rememberMe: Boolean = false)
}
