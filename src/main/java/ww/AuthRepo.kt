package ww

import io.reactivex.Single
import user.UserRepository

/**
 * The signed-in user's session, as the wizard fills its contact form from it.
 */
class AuthRepo(
    val session: AuthSession
)

class AuthSession(
    private val userRepository: UserRepository
) {
    /** The signed-in user's name, phones and email, loaded from the profile. */
    fun getUser(): Single<SessionUser> = userRepository.getUser().map { user ->
        SessionUser(
            firstName = user.name,
            lastName = user.surname,
            phones = user.phones?.mapNotNull { it.phoneNumber },
            email = user.email
        )
    }
}

data class SessionUser(
    val firstName: String?,
    val lastName: String?,
    val phones: List<String>?,
    val email: String?
)
