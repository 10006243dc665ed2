/*
 * Maps an OK login result to the social-auth payload by parsing two JSON strings: the token
 * response gives the access token and the user profile gives names and email.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import org.json.JSONObject
import ru.melrivel.app2.components.extensions.getStringOrNull
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.ok.OkLoginResult

class OkResultMapper : SocialAuthResultMapper<OkLoginResult> {
    override fun invoke(result: OkLoginResult): DataAuthSocial {
        // Only access_token is required, because getString throws JSONException when it is
        // missing; either JSONObject constructor also throws if its string is not valid JSON, and
        // that ends the mapping.
        val tokenJson = JSONObject(result.tokenJson)
        val userJson = JSONObject(result.userJson)

        return DataAuthSocial(
                tokenJson.getString("access_token"),
                SocialAuthType.OK.type,
                userJson.getStringOrNull("first_name"),
                userJson.getStringOrNull("last_name"),
                email = userJson.getStringOrNull("email"),
                socialLoginType = SocialLoginType.OK
        )
    }
}
