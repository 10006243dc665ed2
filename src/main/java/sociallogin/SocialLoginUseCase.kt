package sociallogin

import repository.SocialLoginRepository

/**
 * Holds the repository but exposes no operations yet; nothing reads it here.
 */
class SocialLoginUseCase(private val socialLoginRepository: SocialLoginRepository) {
}
