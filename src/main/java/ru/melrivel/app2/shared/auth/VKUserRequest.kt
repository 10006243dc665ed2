/*
 * Builds a VK SDK request for account.getProfileInfo with an explicit access token and turns its
 * reply into a VKUser.
 */
package ru.melrivel.app2.shared.auth

import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject

private const val USER_INFO_METHOD_NAME = "account.getProfileInfo"

private const val ACCESS_TOKEN_PARAM_NAME = "access_token"

private const val RESPONSE_PARAM_NAME = "response"

internal class VKUserRequest(accessToken: String) : VKRequest<VKUser>(USER_INFO_METHOD_NAME) {

    init {
        addParam(ACCESS_TOKEN_PARAM_NAME, accessToken)
    }

    /**
     * getJSONObject throws JSONException when the reply lacks a response object.
     */
    override fun parse(r: JSONObject): VKUser {
        return VKUser().parse(r.getJSONObject(RESPONSE_PARAM_NAME))
    }

}
