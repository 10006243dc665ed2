/*
 * Backs a password entry screen used for adding a password, registration or restoring a password.
 * It keeps the typed password, an error message and a checkbox flag in LiveData for the view, and
 * sends an analytics event whose name depends on the screen value. Confirming reads the stored
 * password, calls the interactor's changePassword on a background thread, and then either pops the
 * back stack or shows an error.
 */
package ru.melrivel.app2.features.auth.presentation.passwordchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apierrors.parseApiError
import schedulers.AppSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ioschedulers.BackgroundSchedulers
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeFragmentViewModel
import app.resources.ResourceProvider
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.shared.auth.presentation.BaseAuthViewModelImpl
import rxutils.addDisposable
import app.di.ResolverWrapper

class PasswordChangeFragmentViewModelImpl(
    private val screen: PasswordChangeScreen,
    private val login: String,
    params: String,
    private val interactor: ResolverWrapper,
    private val resourceProvider: ResourceProvider,
    private val router: AuthorizationCoordinator,
) : BaseAuthViewModelImpl(source = params), PasswordChangeFragmentViewModel {

    /**
     * Holds the last value passed to onPasswordChange, and onConfirmClick reads it, so the view
     * must push each edit through onPasswordChange before confirming.
     */
    private val passwordState = MutableLiveData<String?>()
    private val errorState = MutableLiveData<String?>()
    private val sberDataChecked = MutableLiveData<Boolean>()

    override fun getNewPassword(): LiveData<String?> = passwordState
    override fun getPasswordError(): LiveData<String?> = errorState
    override fun getSberDataChecked(): LiveData<Boolean> = sberDataChecked

    override fun onSberCheckedChange(isChecked: Boolean) {
        sberDataChecked.value = isChecked
    }

    /**
     * Each edit clears any shown error, so a failure message stays visible only until the user
     * types again.
     */
    override fun onPasswordChange(password: String?) {
        passwordState.value = password
        errorState.value = null
    }

    /**
     * Sent when the page is shown; like the click handlers, it maps each screen value to its own
     * event name and passes the screen name and params.
     */
    fun trackShowPage() {
        val event = when (screen) {
            PasswordChangeScreen.ADD_PASSWORD -> "LOGIN-ADD-PASSWORD_SHOW_PAGE"
            PasswordChangeScreen.REGISTRATION_PASSWORD -> "REGISTRATION-FORM_SHOW_PAGE"
            PasswordChangeScreen.RESTORE_PASSWORD -> "CHANGE-PASSWORD-FORM_SHOW_PAGE"
        }
        trackEvent(event, screen.screenName, params)
    }

    override fun onConfirmClick(newValue: String?) {
        val event = when (screen) {
            PasswordChangeScreen.ADD_PASSWORD -> "LOGIN-ADD-PASSWORD_CLICK_SUBMIT"
            PasswordChangeScreen.REGISTRATION_PASSWORD -> "REGISTRATION-FORM_CLICK_LOGIN"
            PasswordChangeScreen.RESTORE_PASSWORD -> "CHANGE-PASSWORD-FORM_CLICK_SUBMIT"
        }
        trackEvent(event, screen.screenName, params)

        // A null or empty stored password skips the request. Otherwise the restore flag passed to
        // changePassword is true only for RESTORE_PASSWORD.
        val password = passwordState.value
        if (!password.isNullOrEmpty()) {
            // Loading is switched off again in both the error callback and the completion
            // callback.
            isLoading().value = true
            // Callbacks run on the main thread. On failure the API's global error is shown,
            // falling back to change_password_error when parsing yields no message; on success the
            // screen is popped.
            addDisposable(
                disposables,
                interactor.delegate.changePassword(password, login, screen == PasswordChangeScreen.RESTORE_PASSWORD)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(AppSchedulers.main())
                    .subscribeBy(
                        onError = {
                            val errorMessage = it.parseApiError()?.globalError
                                ?: resourceProvider.getString(R.string.change_password_error)
                            errorState.value = errorMessage
                            isLoading().value = false
                        },
                        onComplete = {
                            router.popBackStack()

                            isLoading().value = false
                        }
                    )
            )
        } else {
            // With no stored password, the text the caller passes in becomes the error, and a null
            // argument shows as an empty string.
            errorState.value = newValue.orEmpty()
        }
    }

    override fun onInputFiledClick() {
        val event = when (screen) {
            PasswordChangeScreen.ADD_PASSWORD -> "LOGIN-ADD-PASSWORD_CLICK_FORM"
            PasswordChangeScreen.REGISTRATION_PASSWORD -> "REGISTRATION-FORM_CLICK_FORM"
            PasswordChangeScreen.RESTORE_PASSWORD -> "CHANGE-PASSWORD-FORM_CLICK_FORM"
        }
        trackEvent(event, screen.screenName, params)
    }

    override fun onCloseClick() {
        router.popBackStack()
    }

}
