// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): the result of a sign-in (never produced here).
package com.vk.api.sdk.auth

class VKAccessToken(
    val accessToken: String,
    val email: String? = null,
    val phone: String? = null
)
