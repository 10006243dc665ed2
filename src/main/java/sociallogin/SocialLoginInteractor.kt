package sociallogin

import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository

/**
 * Internal twin of the use case with the same single repository dependency and no members.
 */
internal class SocialLoginInteractor(
    private val socialLoginRepository: SocialLoginRepository
) {
}
