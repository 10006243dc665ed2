// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): a failed sign-in (webViewError 0 = closed by the user).
package com.vk.api.sdk.exceptions

class VKAuthException(
    val webViewError: Int = 0,
    val authError: String? = null
) : Exception("VK sign-in failed: webViewError=$webViewError, authError=$authError")
