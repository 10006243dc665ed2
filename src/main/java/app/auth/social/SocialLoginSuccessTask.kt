/*
 * Sends an analytics event for a successful social sign-in or registration when run as an RxJava
 * Action. Each constructor stores one screen's view model and sets taskKind, and run() branches on
 * that kind. The login screen's view model gets a logSocialLoginSuccess call. The ZaltaFen
 * screen's view model has its event sent through its analytics tracker. Both paths report the same
 * fixed provider name, not one taken from the response.
 */
package app.auth.social

import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.features.auth.domain.entity.login.SocialAuthResponse
import io.reactivex.functions.Action
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import unnamed.toProviderName

/**
 * Отсылает событие успешной авторизации/регистрации в ZaltaFen
 */
class SocialLoginSuccessTask : Action {

    /**
     * Held as the common base type so both constructors can store their own screen's view model;
     * run() casts it back only on the login path.
     */
    private val viewModel: BaseViewModelImpl
    private val authResponse: SocialAuthResponse
    /**
     * Records which constructor ran: 0 for the login screen, 1 for the ZaltaFen screen, and run()
     * branches on it.
     */
    private val taskKind: Int

    internal constructor(
        viewModel: LoginFragmentViewModelImpl,
        authResponse: SocialAuthResponse
    ) {
        taskKind = 0
        this.viewModel = viewModel
        this.authResponse = authResponse
    }

    /**
     * Sets taskKind 1, which sends run() down the analytics-tracker branch.
     */
    constructor(
        authResponse: SocialAuthResponse,
        viewModel: DalbeNexFragmentViewModelImpl
    ) {
        taskKind = 1
        this.viewModel = viewModel
        this.authResponse = authResponse
    }

    override fun run() {
        // The cast cannot fail here, because only the constructor taking
        // LoginFragmentViewModelImpl sets taskKind to 0.
        if(taskKind == 0) {
            (viewModel as LoginFragmentViewModelImpl).logSocialLoginSuccess(
                SocialLoginType.SBERBID.toProviderName(),
                !authResponse.newRegistration
            )
        } else {
            // The ZaltaFen screen sends its own events instead of calling logSocialLoginSuccess, so
            // new registrations and returning logins are tracked under different event names.
            with(viewModel) {
                // A new registration and a returning login differ only in eventCode; both send a
                // one-entry params map keyed social_service.
                if (authResponse.newRegistration) {
                    analyticsTracker.logEvent(
                        screenId = TAG,
                        eventCode = "SOCIAL-LOGIN_SUCCESS_LOGIN-2",
                        params = mutableMapOf(Pair(
                            "social_service",
                            SocialLoginType.SBERBID.toProviderName()
                        ))
                    )
                } else {
                    analyticsTracker.logEvent(
                        screenId = TAG,
                        eventCode = "SOCIAL-LOGIN_SUCCESS_AUTH",
                        params = mutableMapOf(Pair(
                            "social_service",
                            SocialLoginType.SBERBID.toProviderName()
                        ))
                    )
                }
            }
        }
    }
}
