/*
 * Converts a code-send reply into its domain entity, filling in defaults.
 */
package ru.melrivel.app2.features.auth.data.model.code

import ru.melrivel.app2.features.auth.data.model.toEntity
import ru.melrivel.app2.features.auth.domain.entity.login.CodeSentEntity

internal fun CodeSendResponseV6.toEntity() = CodeSentEntity(
	sentLogins = sentLogins?.mapNotNull { it.toEntity() }.orEmpty(),
	pauseUntilNextAttempt = pauseUntilNextAttempt ?: 0
)
