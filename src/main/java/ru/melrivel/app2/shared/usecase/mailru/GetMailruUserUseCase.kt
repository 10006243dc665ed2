/*
 * Loads user info for an access token from the repository as a Single.
 */
package ru.melrivel.app2.shared.usecase.mailru

import io.reactivex.Single
import java.security.NoSuchAlgorithmException
import ru.melrivel.app2.shared.auth.MailRuUser
import ru.melrivel.app2.shared.repository.mailru.MailRuRepository

class GetMailruUserUseCase(private val mailRuRepository: MailRuRepository) {

    /**
     * The annotation declares the exception for Java callers, and the body only delegates, so any
     * such throw comes from loadUserInfo.
     */
    @Throws(NoSuchAlgorithmException::class)
    operator fun invoke(token: String): Single<MailRuUser> {
        return mailRuRepository.loadUserInfo(token)
    }
}
