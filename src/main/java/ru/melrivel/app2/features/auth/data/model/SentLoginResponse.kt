/*
 * Holds one sent-login entry from a response; either field may be absent.
 */
package ru.melrivel.app2.features.auth.data.model

data class SentLoginResponse(
	val login: String?,
	val type: String?
)
