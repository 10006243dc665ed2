/*
 * Reports whether auth data is present by reading its current value once, without observing it.
 */
package ru.melrivel.app2.shared.scenarios

import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase

/**
 * Сценарий получения статуса авторизации пользователя
 */
class GetUserAuthorizedScenario(
        private val authData: GetAuthDataUseCase
) {

    operator fun invoke(): Boolean = authData().value != null
}
