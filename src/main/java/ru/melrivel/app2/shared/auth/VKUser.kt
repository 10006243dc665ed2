/*
 * Holds a VK profile's names and phone, read from JSON.
 */
package ru.melrivel.app2.shared.auth

import org.json.JSONObject

data class VKUser(
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = ""
) {

    /**
     * Ignores this instance's fields; missing keys yield empty strings.
     */
    fun parse(json: JSONObject): VKUser {
        val firstName = json.optString("first_name", "")
        val lastName = json.optString("last_name", "")
        val phone = json.optString("phone", "")
        return VKUser(firstName, lastName, phone)
    }

}
