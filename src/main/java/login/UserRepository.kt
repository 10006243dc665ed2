package login

/**
 * Login-motivation side of the user: loads the user's session and says whether the sign-in popup
 * is due. ru.melrivel.app2.shared.repository.loginpopup.LoginMotivationRepositoryImpl is the
 * implementation.
 */
interface UserRepository {

    suspend fun loadUser()

    suspend fun getIsNeedShowLoginPopup(): Boolean
}
