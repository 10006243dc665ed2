package session

import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

/**
 * The signed-in session: [repository] holds the stored auth data (user id, tokens).
 */
class AppSession(val repository: AuthDataRepository)
