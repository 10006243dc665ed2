/*
 * Converts a Sberbank profile result into DataAuthSocial by delegating to
 * SocialLoginMapper.fromSberbidResult, with no state of its own.
 */
package ru.melrivel.app2.features.auth.presentation.login.sberfirst

import app.account.SberbankProfile
import app.auth.social2.SocialLoginMapper
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial

class SberbankProfileToSocialAuth : (SberbankProfile) -> DataAuthSocial {
    override fun invoke(response: SberbankProfile) =
        SocialLoginMapper.fromSberbidResult(response)
}
