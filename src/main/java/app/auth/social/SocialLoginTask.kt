/*
 * Reports a successful social login to the login screen's view model when run as a Task. The
 * provider name comes from authData's socialLoginType, and the new-registration flag is passed
 * straight from the response.
 */
package app.auth.social

import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import socialauth.SocialAuthResponse
import tasks.Task
import unnamed.toProviderName

/**
 * Сообщает view model об успешном входе через соцсеть
 */
class SocialLoginTask(
    private val viewModel: LoginFragmentViewModelImpl,
    private val authData: DataAuthSocial,
    private val authResponse: SocialAuthResponse
) : Task {

    override fun run() {
        viewModel.logSocialLoginSuccess(
            socialType = authData.socialLoginType.toProviderName(),
            isNewRegistration = authResponse.newRegistration
        )
    }
}
