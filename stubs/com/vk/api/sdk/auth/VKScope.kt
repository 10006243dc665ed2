// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): the permissions asked at sign-in.
package com.vk.api.sdk.auth

enum class VKScope { EMAIL, PHONE }
