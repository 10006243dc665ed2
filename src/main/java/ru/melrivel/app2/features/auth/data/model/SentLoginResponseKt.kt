/*
 * Maps a sent-login response to a domain entity, or to null if it is incomplete.
 */
package ru.melrivel.app2.features.auth.data.model

import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin

internal fun SentLoginResponse.toEntity(): SentLoginEntity? {
	val typeAsEnum = type?.let {
		// The type matches enum constant names ignoring case; an unknown value gives null.
		TypeLogin.values().find { login -> login.name.equals(it, true) }
	}
	return if (login != null && typeAsEnum != null) {
		SentLoginEntity(login, typeAsEnum)
	} else {
		null
	}
}
