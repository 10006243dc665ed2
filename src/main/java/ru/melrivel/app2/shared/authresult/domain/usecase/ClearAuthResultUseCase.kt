/*
 * Clears the stored auth result by passing the call straight to the repository and returning what
 * it returns.
 */
package ru.melrivel.app2.shared.authresult.domain.usecase

import ru.melrivel.app2.shared.authresult.domain.repository.AuthResultRepository

class ClearAuthResultUseCase(
    private val authResultRepository: AuthResultRepository
) {

    operator fun invoke() = authResultRepository.clearAuthResult()
}
