package sociallogin

import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository

/**
 * Twin of the use case with the same single repository dependency; [repository] gives the
 * results of social logins.
 */
class SocialLoginInteractor(
    private val socialLoginRepository: SocialLoginRepository
) {
    val repository: SocialLoginRepository get() = socialLoginRepository
}
