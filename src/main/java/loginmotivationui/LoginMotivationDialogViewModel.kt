package loginmotivationui

import androidx.lifecycle.ViewModel
import loginmotivation.LoginMotivationUseCase
import router.AuthRouter
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * The log-in motivation dialog's view model (LoginMotivationDialogFragment): its show is kept by the
 * [useCase]'s repository and logged (onShow); "next" sends the user to sign in, from which a user with no
 * resume goes on to create one.
 */
class LoginMotivationDialogViewModel(
    val useCase: LoginMotivationUseCase,
    val analyticsTracker: AnalyticWrapper,
    private val router: AuthRouter
) : ViewModel() {

    fun onAccept() {
        analyticsTracker.logEvent("REG_POPUP", "REG-POPUP_CLICK_ENTER")
        router.openAuth("reg_popup", AuthAction.CREATE_RESUME_IF_NO_ONE)
    }
}
