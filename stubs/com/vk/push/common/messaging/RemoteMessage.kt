// Stand-in for the VK Push SDK (not served by any registry): a received push and its data.
package com.vk.push.common.messaging

data class RemoteMessage(
    val messageId: String? = null,
    val data: Map<String, String> = emptyMap()
)
