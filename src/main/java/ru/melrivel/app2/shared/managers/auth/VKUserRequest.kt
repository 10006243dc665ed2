/*
 * VK SDK request for account.getProfileInfo that adds the given access token as a parameter and
 * parses the reply into a VKUser.
 */
package ru.melrivel.app2.shared.managers.auth

import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject
import ru.melrivel.app2.shared.usecase.auth.VKUser

class VKUserRequest(
    accessToken: String
) : VKRequest<VKUser>("account.getProfileInfo") {
    init {
        addParam("access_token", accessToken)
    }

    override fun parse(r: JSONObject): VKUser {
        val parser = VKUser()
        // getJSONObject throws JSONException when the reply has no response object.
        return parser.parse(r.getJSONObject("response"))
    }
}
