// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): told how a sign-in ended (the failure in either form the app's code uses).
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

interface VKAuthCallback {
    fun onLogin(token: VKAccessToken)

    fun onLoginFailed(authException: VKAuthException) = onLoginFailed(authException.webViewError)

    fun onLoginFailed(errorCode: Int) {}
}
