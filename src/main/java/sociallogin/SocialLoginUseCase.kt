package sociallogin

import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository

/**
 * Holds the repository but exposes no operations yet; nothing reads it here.
 */
class SocialLoginUseCase(private val socialLoginRepository: SocialLoginRepository) {
}
