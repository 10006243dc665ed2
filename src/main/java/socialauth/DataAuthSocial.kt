/*
 * Holds the data for a social-network login: a required access token and login type, plus optional
 * network, email and profile fields.
 */
package socialauth

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

data class DataAuthSocial(
    val accessToken: String,
    val networkName: String?,
    val userName: String? = null,
    val userLastName: String? = null,
    val userMiddleName: String? = null,
    val userBirthday: String? = null,
    val email: String?,
    val phone: String? = null,
    val socialLoginType: SocialLoginType
)
