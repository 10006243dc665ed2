/*
 * Stores a boolean auth result in the repository, passing the flag on unchanged and returning the
 * repository's result.
 */
package ru.melrivel.app2.shared.authresult.domain.usecase

import ru.melrivel.app2.shared.authresult.domain.repository.AuthResultRepository

class SetAuthResultUseCase(
    private val authResultRepository: AuthResultRepository
) {

    operator fun invoke(authResult: Boolean) = authResultRepository.setAuthResult(authResult)
}
