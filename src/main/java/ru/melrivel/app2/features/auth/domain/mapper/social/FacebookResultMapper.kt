/*
 * Turns a Facebook login result into the social-auth payload: the token is copied as is, names and
 * email come from the user JSON string, and both type tags are the Facebook values.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social

import org.json.JSONObject
import ru.melrivel.app2.components.extensions.getStringOrNull
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.facebook.FacebookLoginResult

class FacebookResultMapper : SocialAuthResultMapper<FacebookLoginResult> {
    override fun invoke(result: FacebookLoginResult): DataAuthSocial {
        // Throws JSONException if userJson is not valid JSON; first_name is read with getString,
        // which also throws when that key is missing.
        val jsonObject = JSONObject(result.userJson)

        return DataAuthSocial(
                result.token,
                SocialAuthType.FB.type,
                jsonObject.getString("first_name"),
                jsonObject.getStringOrNull("last_name"),
                email = jsonObject.getStringOrNull("email"),
                socialLoginType = SocialLoginType.FB
        )
    }
}
