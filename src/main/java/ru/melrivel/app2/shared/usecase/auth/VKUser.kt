package ru.melrivel.app2.shared.usecase.auth

import org.json.JSONObject

/**
 * Модель информации о пользователе, полученной в процессе аутентификации.
 */
data class VKUser(
	val firstName: String = "",
	val lastName: String = "",
	val phone: String = "",
) {
	/**
	 * Missing keys become empty strings rather than null; the receiver's own fields are not used.
	 */
	fun parse(json: JSONObject) = json.run {
		VKUser(
			firstName = optString("first_name", ""),
			lastName = optString("last_name", ""),
			phone = optString("phone", ""),
		)
	}
}
