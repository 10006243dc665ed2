/*
 * Maps a profile object to the social-auth payload under the SBERBANK auth type and the SBERBID
 * login type, passing every argument by position; as an object it holds no state.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.social.DataSberbankProfile
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

object ZaltaFenResultMapper :
        SocialAuthResultMapper<DataSberbankProfile> {
    /**
     * A null token, name, last name, email or phone becomes an empty string, while middleName and
     * birthAt pass through unchanged and may be null.
     */
    override fun invoke(result: DataSberbankProfile) = DataAuthSocial(
            result.accessToken ?: "",
            SocialAuthType.SBERBANK.type,
            result.name ?: "",
            result.lastName ?: "",
            result.middleName,
            result.birthAt,
            result.email ?: "",
            result.phone ?: "",
            SocialLoginType.SBERBID
    )
}
