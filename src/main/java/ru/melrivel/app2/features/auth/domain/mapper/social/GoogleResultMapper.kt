/*
 * Maps a Google login result to the social-auth payload, copying token and email and deriving
 * first and last name from the single display name.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginResult

class GoogleResultMapper : SocialAuthResultMapper<GoogleLoginResult> {
    override fun invoke(result: GoogleLoginResult): DataAuthSocial {
        // Splitting on one space, "Anna Maria Petrova" gives first "Anna" and last "Maria", and
        // the rest is dropped; a one-word name leaves last name null, and a null name leaves both
        // null.
        val names = result.name?.split(" ")

        return DataAuthSocial(
                result.token,
                SocialAuthType.GOOGLE.type,
                names?.getOrNull(0),
                names?.getOrNull(1),
                email = result.email,
                socialLoginType = SocialLoginType.GOOGLE
        )
    }
}
