package sociallogin

import io.reactivex.Completable
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

/**
 * Starts a login with a social network; its result comes through the repository's result stream.
 */
class SocialLoginUseCase(private val socialLoginRepository: SocialLoginRepository) {

    fun login(type: SocialLoginType): Completable =
        Completable.fromAction { socialLoginRepository.launchLogin(type) }
}
