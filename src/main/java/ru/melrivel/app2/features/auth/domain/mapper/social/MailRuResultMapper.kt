/*
 * Maps a Mail.ru login result to the social-auth payload by copying the token and the nested
 * user's first name, last name and email.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginResult

class MailRuResultMapper : SocialAuthResultMapper<MailruLoginResult> {
    /**
     * The auth type uses MAILRU while the login type uses MAIL, each from its own enum.
     */
    override fun invoke(result: MailruLoginResult) = DataAuthSocial(
            result.token,
            SocialAuthType.MAILRU.type,
            result.mailRuUser.firstName,
            result.mailRuUser.lastName,
            email = result.mailRuUser.email,
            socialLoginType = SocialLoginType.MAIL
    )
}
