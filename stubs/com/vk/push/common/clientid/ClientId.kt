// Stand-in for the VK Push SDK (not served by any registry): the id of a push client.
package com.vk.push.common.clientid

data class ClientId(val value: String)
