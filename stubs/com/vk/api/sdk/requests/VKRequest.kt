// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): a VK API method call with its parameters and the parsing of its answer.
package com.vk.api.sdk.requests

import org.json.JSONObject

abstract class VKRequest<T>(val methodName: String) {
    val params: LinkedHashMap<String, String> = LinkedHashMap()

    fun addParam(name: String, value: String) {
        params[name] = value
    }

    abstract fun parse(r: JSONObject): T
}
