/*
 * Maps a Yandex login result to the social-auth payload by copying token, first name, last name
 * and email without any parsing, and sets both the auth type and the login type to the Yandex
 * values.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.yandex.YandexLoginResult

class YandexResultMapper : SocialAuthResultMapper<YandexLoginResult> {
    override fun invoke(result: YandexLoginResult): DataAuthSocial {
        return DataAuthSocial(
                result.token,
                SocialAuthType.YANDEX.type,
                result.firstName,
                result.lastName,
                email = result.email,
                socialLoginType = SocialLoginType.YANDEX
        )
    }
}
