/*
 * Maps a VK login result to the social-auth payload with named arguments, so it sets only token,
 * email and phone, and the skipped name parameters keep DataAuthSocial's default values.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.vk.VkLoginResult

class VkResultMapper : SocialAuthResultMapper<VkLoginResult> {
    override fun invoke(result: VkLoginResult) = DataAuthSocial(
            result.token,
            SocialAuthType.VK.type,
            email = result.email,
            phone = result.phone,
            socialLoginType = SocialLoginType.VK
    )
}
