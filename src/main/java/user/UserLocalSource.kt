package user

import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

/**
 * The user as stored on the device: storage.user().current() is the signed-in user's tokens, null
 * when signed out.
 */
class UserLocalSource(authDataRepository: AuthDataRepository) {

    val storage = Storage(authDataRepository)

    class Storage(private val authDataRepository: AuthDataRepository) {
        fun user() = User(authDataRepository)
    }

    class User(private val authDataRepository: AuthDataRepository) {
        fun current(): DataAuthInfo? = authDataRepository.getAuthData().value
    }
}
