/*
 * Converts a SberbankProfile result into DataAuthSocial, with a fixed network name and the SBERBID
 * login type.
 */
package app.auth.social2

import app.account.SberbankProfile
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

object SocialLoginMapper {

    fun fromSberbidResult(result: SberbankProfile): DataAuthSocial {
        // A null token, first name, last name, email or phone becomes an empty string, while
        // middle name and birthday pass through unchanged.
        return DataAuthSocial(
            accessToken = result.accessToken ?: "",
            networkName = "sberbank",
            userName = result.firstName ?: "",
            userLastName = result.lastName ?: "",
            userMiddleName = result.middleName,
            userBirthday = result.birthDate,
            email = result.email ?: "",
            phone = result.phone ?: "",
            socialLoginType = SocialLoginType.SBERBID
        )
    }
}
