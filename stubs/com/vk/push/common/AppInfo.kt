// Stand-in for the VK Push SDK (not served by any registry): an app known to the push service (package and signing key).
package com.vk.push.common

data class AppInfo(
    val packageName: String,
    val pubKey: String
)
