/*
 * Reads the stored auth result from the repository; the result type is whatever the repository
 * returns.
 */
package ru.melrivel.app2.shared.authresult.domain.usecase

import ru.melrivel.app2.shared.authresult.domain.repository.AuthResultRepository

class GetAuthResultUseCase(
    private val authResultRepository: AuthResultRepository
) {

    operator fun invoke() = authResultRepository.getAuthResult()
}
